/*
 * Renders the time picker props as a dialog screen whose three callbacks each emit a single
 * output.
 */
package com.squareup.noho.timepicker

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow

@ContributesBinding(
    scope = AppScope::class,
    boundType = NohoTimePickerDialogWorkflow::class
)
object RealNohoTimePickerDialogWorkflow : StatelessWorkflow<NohoTimePickerDialogProps, NohoTimePickerDialogOutput, LayerRendering>(),
    NohoTimePickerDialogWorkflow {
  override fun render(
    renderProps: NohoTimePickerDialogProps,
    context: RenderContext
  ): LayerRendering {
    // Going back still emits TimeChosen, carrying renderProps.startTime as passed in rather than
    // the clamped time shown in the dialog. Only the remove button emits RemoveTime.
    return NohoTimePickerDialogScreen(
        renderProps,
        onGoBack = context.eventHandler { setOutput(NohoTimePickerDialogOutput.TimeChosen(renderProps.startTime)) },
        onTimeChosen = context.eventHandler { newTime -> setOutput(NohoTimePickerDialogOutput.TimeChosen(newTime)) },
        onRemoveTime = context.eventHandler { setOutput(NohoTimePickerDialogOutput.RemoveTime) }
    )
  }
}
