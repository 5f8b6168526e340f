/*
 * Supplies the root workflow and layer ranking for a container stack with no overview layout. The
 * root workflow renders the legacy root workflow as a child and converts its LegacyScreens into
 * the nested container screens named in the type parameter, with orientation lock outermost and
 * the inner card stack innermost. layerIndex ranks navigation keys by their layer annotation, and
 * viewRegistry supplies MortarViewRegistry to show the result.
 */
package com.squareup.container.inversion

import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.container.layer.CardScreen
import com.squareup.container.layer.DialogCardScreen
import com.squareup.container.layer.DialogScreen
import com.squareup.container.layer.FullSheet
import com.squareup.container.layer.Master
import com.squareup.container.layer.WorkflowDialogScreen
import com.squareup.container.layer.WorkflowMaster
import com.squareup.container.layer.hasLayerAnnotation
import com.squareup.util.Objects
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.stateless
import flow.path.Path

object BasicRootWorkflowProvider : RootWorkflowProvider<
    OrientationLockContainerScreen<
    MortarDialogContainerScreen<
        MortarDialogContainerScreen<
            PosCardContainerScreen<
                PosMarketModalContainerScreen<
                    PosSheetContainerScreen<
                        PosCardContainerScreen<
                            Any,
                            MortarLayoutScreen
                        >,
                        MortarLayoutScreen
                    >,
                    MortarLayoutScreen
                >,
                MortarLayoutScreen
            >
        >
    >
>
> {
  override val hasOverviewLayout: Boolean = false

  override fun buildRootWorkflow(
    legacyRootWorkflow: Workflow<Unit, Nothing, RootRendering<LegacyScreens>>
  ): Workflow<Unit, Nothing, RootRendering<OrientationLockContainerScreen<
      MortarDialogContainerScreen<
          MortarDialogContainerScreen<
              PosCardContainerScreen<
                  PosMarketModalContainerScreen<
                      PosSheetContainerScreen<
                          PosCardContainerScreen<
                              Any,
                              MortarLayoutScreen
                          >,
                          MortarLayoutScreen
                      >,
                      MortarLayoutScreen
                  >,
                  MortarLayoutScreen
              >
          >
      >
  >>> = Workflow.stateless {
    // Each render pass renders the legacy workflow with Unit props and maps what is showing
    // through LegacyScreensToContainer; the child emits no output, since its output type is
    // Nothing.
    renderChild(legacyRootWorkflow, Unit).mapRenderingWhenShowing(LegacyScreensToContainer)
  }

  // Branches are checked top to bottom and the first match wins, so a key annotated with both
  // DialogScreen and CardScreen gets 5, not 1. A key that carries some other layer annotation and
  // is neither WorkflowMaster nor Master throws IllegalStateException; keys with no layer
  // annotation, or with a master annotation, get 0. The cast to Path runs only after all six
  // checks fail and throws if the key is not a Path.
  override fun layerIndex(key: ContainerTreeKey): Int =
    when {
      Objects.isAnnotated(key, DialogScreen::class.java) -> 5
      Objects.isAnnotated(key, WorkflowDialogScreen::class.java) -> 5
      Objects.isAnnotated(key, DialogCardScreen::class.java) -> 4
      Objects.isAnnotated(key, CardOverSheetScreen::class.java) -> 3
      Objects.isAnnotated(key, FullSheet::class.java) -> 2
      Objects.isAnnotated(key, CardScreen::class.java) -> 1
      (key as Path).hasLayerAnnotation()
          && !Objects.isAnnotated(key, WorkflowMaster::class.java)
          && !Objects.isAnnotated(key, Master::class.java) -> error(
          "$key is in unsupported layer."
      )
      else -> 0
    }

  override val viewRegistry = MortarViewRegistry
}
