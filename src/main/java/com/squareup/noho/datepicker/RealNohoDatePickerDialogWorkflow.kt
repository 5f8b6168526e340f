/*
 * Turns date picker dialog props into a dialog screen without keeping any state, mapping each of
 * the screen's three callbacks to one output: a picked date with its year flag, a removed date, or
 * a canceled edit.
 */
package com.squareup.noho.datepicker

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow

/**
 * Bound in the app scope as the implementation of NohoDatePickerDialogWorkflow.
 */
@ContributesBinding(AppScope::class, NohoDatePickerDialogWorkflow::class)
object RealNohoDatePickerDialogWorkflow :
    StatelessWorkflow<NohoDatePickerDialogProps, NohoDatePickerDialogOutput, LayerRendering>(),
    NohoDatePickerDialogWorkflow {
  /** Renders a [NohoDatePickerDialogScreen]. */
  override fun render(
    renderProps: NohoDatePickerDialogProps,
    context: RenderContext
  ): LayerRendering =
    NohoDatePickerDialogScreen(
      renderProps,
      onUpdate = context.eventHandler { date, yearEnabled ->
        emitOutput(NohoDatePickerDialogOutput.PickedDate(date, yearEnabled))
      },
      onRemove = context.eventHandler { emitOutput(NohoDatePickerDialogOutput.RemovedDate) },
      onClose = context.eventHandler { emitOutput(NohoDatePickerDialogOutput.CanceledEditingDate) },
    )
}
