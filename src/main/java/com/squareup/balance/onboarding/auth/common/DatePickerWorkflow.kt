/*
 * Renders a tappable date row and, while the state flag is set, a child date picker dialog, then
 * emits the date the user picked as this workflow's output. Tapping the row sets the flag, and any
 * result from the dialog clears it. A picked date is emitted as that date, a removed date as null,
 * and a cancel emits nothing. The flag is saved to a parcel snapshot, so an open dialog opens
 * again after the state is restored.
 */
package com.squareup.balance.onboarding.auth.common

import com.squareup.noho.datepicker.NohoDatePickerDialogOutput
import com.squareup.noho.datepicker.NohoDatePickerDialogProps
import com.squareup.noho.datepicker.NohoDatePickerDialogWorkflow
import com.squareup.text.LongForm
import com.squareup.time.CurrentTime
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.TextModel
import com.squareup.utilities.threeten.compat.toDate
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import java.text.DateFormat
import javax.inject.Inject
import org.threeten.bp.LocalDate

/** @param dateFormatter used to format the user-chosen date for display. */
internal class DatePickerWorkflow @Inject constructor(
  private val datePickerDialogWorkflow: NohoDatePickerDialogWorkflow,
  @LongForm private val dateFormatter: DateFormat,
  private val currentTime: CurrentTime
) : StatefulWorkflow<DatePickerProps, DatePickerState, LocalDate?, DatePickerScreens>() {

  override fun initialState(
    props: DatePickerProps,
    snapshot: Snapshot?
  ): DatePickerState {
    // With no snapshot to restore, the dialog starts closed.
    return snapshot?.toParcelable() ?: DatePickerState(showDatePickerDialog = false)
  }

  override fun render(
    renderProps: DatePickerProps,
    renderState: DatePickerState,
    context: RenderContext
  ): DatePickerScreens {
    val datePickerFastRowScreen = DatePickerScreen(
        label = renderProps.label,
        date = renderProps.date?.let { chosenDate ->
          FixedText<CharSequence>(dateFormatter.format(chosenDate.toDate()))
        } ?: TextModel.empty,
        hint = FixedText<CharSequence>(dateFormatter.format(currentTime.localDate().toDate())),
        onDateTapped = context.eventHandler {
          // This only opens the dialog; the chosen date comes back through the child's output
          // handled below.
          state = state.copy(showDatePickerDialog = true)
        }
    )

    val datePickerDialogScreen: LayerRendering? =
      if (renderState.showDatePickerDialog) {
        // The dialog starts on the chosen date, or on today if there is none, and allowClear lets
        // the user remove the date, which emits null.
        context.renderChild(datePickerDialogWorkflow,
            props = NohoDatePickerDialogProps(
                currentDate = renderProps.date ?: currentTime.localDate(),
                allowClear = true
            )
        ) { output ->
          action {
            when (output) {
              is NohoDatePickerDialogOutput.PickedDate -> setOutput(output.date)
              NohoDatePickerDialogOutput.RemovedDate -> setOutput(null)
              // A cancel emits no output, so the parent keeps the date it already had.
              NohoDatePickerDialogOutput.CanceledEditingDate -> {
                // Nothing to do here.
              }
            }
            // Every dialog result, cancel included, closes the dialog.
            state = state.copy(showDatePickerDialog = false)
          }
        }
      } else null

    return DatePickerScreens(datePickerFastRowScreen, datePickerDialogScreen)
  }

  /**
   * Only the dialog flag is saved, because the date itself comes in through the props.
   */
  override fun snapshotState(state: DatePickerState): Snapshot = state.toSnapshot()
}
