/*
 * Turns toolbar props into a ToolbarRendering layer and keeps no state of its own. The title and
 * both buttons pass straight through, and each side gets a click handler that emits
 * ToolbarButtonClicked with the clicked button and its popover anchor.
 */
package com.squareup.common.toolbar.view

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.util.exhaustive
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

@ContributesBinding(ActivityScope::class, boundType = ToolbarWorkflow::class)
class RealToolbarWorkflow @Inject constructor() :
  StatelessWorkflow<ToolbarProps, ToolbarOutput, LayerRendering>(),
  ToolbarWorkflow {
  override fun render(
    renderProps: ToolbarProps,
    context: RenderContext
  ): LayerRendering = ToolbarRendering(
      title = renderProps.title,
      leftButton = renderProps.leftButton,
      onLeftButtonClicked = context.eventHandler { leftButton: ToolbarButton, anchor ->
        when (leftButton) {
          is ToolbarButton.Button -> setOutput(ToolbarOutput.ToolbarButtonClicked(leftButton, anchor))
          is ToolbarButton.NoButton -> error("$leftButton can't be clicked.")
        }.exhaustive
      },
      rightButton = renderProps.rightButton,
      onRightButtonClicked = context.eventHandler { rightButton: ToolbarButton, anchor ->
        when (rightButton) {
          is ToolbarButton.Button -> setOutput(ToolbarOutput.ToolbarButtonClicked(rightButton, anchor))
          is ToolbarButton.NoButton -> error("$rightButton can't be clicked.")
        }.exhaustive
      }
  )
}
