/*
 * Supplies the root workflow for the invoices bottom-tab shell by wrapping the legacy root
 * workflow's screens in a fixed nest of container screens. It also registers the view bindings
 * that render those containers. buildRootWorkflow renders the legacy workflow as a stateless child
 * and maps each rendering into the BodyScreen shape. layerIndex and
 * initialDetailScreenForAnnotation answer navigation queries; the latter goes through the applets,
 * which are resolved lazily. Whether an overview layout is used follows the device's current
 * screen size.
 */
package com.squareup.invoices.navigation

import com.squareup.applet.Applets
import com.squareup.applet.require
import com.squareup.container.ContainerTreeKey
import com.squareup.container.inversion.LegacyScreens
import com.squareup.container.inversion.MortarDialogContainerScreen
import com.squareup.container.inversion.MortarViewRegistry
import com.squareup.container.inversion.OrientationLockContainerScreen
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.container.inversion.RootRendering
import com.squareup.container.inversion.RootWorkflowProvider
import com.squareup.container.inversion.mapRenderingWhenShowing
import com.squareup.container.layer.CardOverSheetScreen
import com.squareup.container.layer.CardScreen
import com.squareup.container.layer.DialogCardScreen
import com.squareup.container.layer.DialogScreen
import com.squareup.container.layer.FullSheet
import com.squareup.container.layer.Master
import com.squareup.container.layer.WorkflowDialogScreen
import com.squareup.container.layer.WorkflowMaster
import com.squareup.container.layer.hasLayerAnnotation
import com.squareup.dagger.getValue
import com.squareup.posbarscontainer.PosBarsContainerScreen
import com.squareup.posbarscontainer.PosBarsContainerViewRegistry
import com.squareup.posbarscontainer.WithTutorialTips
import com.squareup.util.Device
import com.squareup.util.Objects
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.stateless
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.plus
import dagger.Lazy
import flow.path.Path
import javax.inject.Inject

class InvoicesBottomTabRootWorkflowProvider @Inject constructor(
  lazyApplets: Lazy<Applets>,
  bottomTabBinding: InvoicesBottomTabLayoutRunner.Binding,
  posBarsContainerViewRegistry: PosBarsContainerViewRegistry,
  withTutorialTipsBinding: WithTutorialTips.Binding,
  private val device: Device,
) : RootWorkflowProvider<BodyScreen> {
  /**
   * Resolved from the Dagger Lazy on first access, so Applets is obtained only when
   * initialDetailScreenForAnnotation first needs it, not when the provider is constructed.
   */
  private val applets by lazyApplets

  /**
   * Merges the Mortar registry with the bottom-tab, bars-container and tutorial-tips bindings into
   * one registry for the screens that buildRootWorkflow produces.
   */
  override val viewRegistry: ViewRegistry =
    MortarViewRegistry +
      bottomTabBinding +
      posBarsContainerViewRegistry +
      withTutorialTipsBinding

  override fun buildRootWorkflow(
    legacyRootWorkflow: Workflow<Unit, Nothing, RootRendering<LegacyScreens>>
  ): Workflow<Unit, Nothing, RootRendering<BodyScreen>> {
    return Workflow.stateless {
      // The legacy workflow gets Unit as props, and its LegacyScreens rendering is rewrapped into
      // the container nest below.
      renderChild(legacyRootWorkflow, Unit)
        .mapRenderingWhenShowing { legacyScreens ->
          with(legacyScreens) {
            // From the outside in, the nest is: orientation lock, dialog screen, dialog card,
            // bars, outer cards tagged CARD_OVER_SHEET, market modals, sheets, inner cards, and
            // then the bottom-tab body. This shape must match the BodyScreen typealias. Each card,
            // sheet and modal screen is wrapped in WithTutorialTips, and listOfNotNull turns an
            // absent stack into an empty list.
            OrientationLockContainerScreen(
              MortarDialogContainerScreen.maybeOneDialog(
                MortarDialogContainerScreen.maybeOneDialog(
                  PosBarsContainerScreen(
                    PosCardContainerScreen(
                      PosMarketModalContainerScreen(
                        PosSheetContainerScreen(
                          PosCardContainerScreen(
                            InvoicesBottomTabContainerScreen(toBody()),
                            listOfNotNull(innerCardStackOrNull?.map { WithTutorialTips(it) })
                          ),
                          listOfNotNull(sheetStackOrNull?.map { WithTutorialTips(it) })
                        ),
                        marketModals.map { screen ->
                          screen.map { WithTutorialTips(it) }
                        },
                      ),
                      listOfNotNull(outerCardStackOrNull?.map { WithTutorialTips(it) }),
                      "CARD_OVER_SHEET"
                    )
                  ),
                  dialogCardScreen
                ),
                dialogScreen
              )
            )
          }
        }
    }
  }

  /**
   * Read afresh on each access, so it follows the current screen size rather than the size at
   * construction.
   */
  override val hasOverviewLayout: Boolean
    get() = device.currentScreenSize.isMasterDetail

  /**
   * Takes the initial detail path from the applet that the Master annotation names.
   */
  override fun initialDetailScreenForAnnotation(masterAnnotation: Master): Path =
    applets.require(masterAnnotation.applet).getInitialDetailScreen()

  /**
   * Checks the highest layer first, so a key carrying several annotations gets the largest
   * matching index; for example, a key with both CardScreen and DialogScreen gets 5. A key for
   * which hasLayerAnnotation is true, but which carries none of the listed annotations and neither
   * Master nor WorkflowMaster, throws IllegalStateException through error.
   */
  override fun layerIndex(key: ContainerTreeKey): Int {
    return when {
      Objects.isAnnotated(key, DialogScreen::class.java) -> 5
      Objects.isAnnotated(key, WorkflowDialogScreen::class.java) -> 5
      Objects.isAnnotated(key, DialogCardScreen::class.java) -> 4
      Objects.isAnnotated(key, CardOverSheetScreen::class.java) -> 3
      Objects.isAnnotated(key, FullSheet::class.java) -> 2
      Objects.isAnnotated(key, CardScreen::class.java) -> 1
      // Master screens and screens without a layer annotation sit in layer 0.
      key.hasLayerAnnotation() -> {
        if (Objects.isAnnotated(key, WorkflowMaster::class.java) ||
          Objects.isAnnotated(key, Master::class.java)
        ) 0
        else error("$key is in unsupported layer.")
      }
      else -> 0
    }
  }
}
