/*
 * Renders a toolbar dialog from its props and reports the user's response as output. Each render
 * builds a rendering from the props' mode and actions, wraps it as a legacy screen and places it
 * on the DIALOG layer. No state is kept between renders.
 */
package com.squareup.common.toolbar.dialog

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.common.toolbar.dialog.model.ToolbarDialogAction
import com.squareup.common.toolbar.dialog.view.ToolbarDialogRendering
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

@ContributesBinding(
  boundType = ToolbarDialogWorkflow::class,
  scope = ActivityScope::class
)
class RealToolbarDialogWorkflow @Inject constructor() :
  StatelessWorkflow<ToolbarDialogProps, ToolbarDialogOutput, Map<PosLayering, Screen<*, *>>>(),
  ToolbarDialogWorkflow {

  override fun render(
    props: ToolbarDialogProps,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The first handler emits ActionSelected carrying the chosen action. The second handler takes
    // no argument and emits Dismissed.
    val rendering = ToolbarDialogRendering(
      props.mode,
      props.actions,
      context.eventHandler { action: ToolbarDialogAction -> setOutput(ToolbarDialogOutput.ActionSelected(action)) },
      context.eventHandler { setOutput(ToolbarDialogOutput.Dismissed) }
    )

    return rendering.asLegacyScreen()
      .toPosLayer(PosLayering.DIALOG)
  }
}
