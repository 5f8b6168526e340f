/*
 * Drives an editor for the time at which a sold-out item becomes available again, moving between a
 * main editing state and date-picker, time-picker and invalid-time dialog states. Each state other
 * than EditingSchedule wraps the EditingSchedule it came from, so the value being edited survives
 * while a dialog is open and is restored when the dialog finishes. render always draws the main
 * screen from that wrapped value and stacks a dialog layer over it when one is needed. Actions
 * change the state, and only Cancel and Done emit output to the parent.
 */
package com.squareup.inventory.scheduledavailability

import com.squareup.businesshoursrepository.BusinessHoursRepository
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.inventory.scheduledavailability.EditScheduledAvailabilityState.EditingSchedule
import com.squareup.inventory.scheduledavailability.EditScheduledAvailabilityState.SelectDate
import com.squareup.inventory.scheduledavailability.EditScheduledAvailabilityState.SelectTime
import com.squareup.inventory.scheduledavailability.EditScheduledAvailabilityState.ShowInvalidDateTimeError
import com.squareup.inventory.scheduledavailability.impl.R
import com.squareup.noho.datepicker.NohoDatePickerDialogOutput
import com.squareup.noho.datepicker.NohoDatePickerDialogProps
import com.squareup.noho.datepicker.NohoDatePickerDialogWorkflow
import com.squareup.noho.timepicker.NohoTimePickerDialogOutput
import com.squareup.noho.timepicker.NohoTimePickerDialogProps
import com.squareup.noho.timepicker.NohoTimePickerDialogWorkflow
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * The repository supplies the zone used for "now" and the next end of day, and the locale provider
 * is read on every format call.
 */
internal class RealEditScheduledAvailabilityWorkflow @Inject constructor(
  private val localeProvider: Provider<Locale>,
  private val datePickerWorkflow: NohoDatePickerDialogWorkflow,
  private val timePickerWorkflow: NohoTimePickerDialogWorkflow,
  private val businessHoursRepository: BusinessHoursRepository
) : StatefulWorkflow<
  EditScheduledAvailabilityProps,
  EditScheduledAvailabilityState,
  EditScheduledAvailabilityOutput,
  Map<PosLayering, Screen<*, *>>>(),
  EditScheduledAvailabilityWorkflow {

  override fun initialState(
    props: EditScheduledAvailabilityProps,
    snapshot: Snapshot?
  ): EditScheduledAvailabilityState {
    // A restored snapshot wins over props, so a restored editor resumes in whatever state it was
    // in, including an open dialog; otherwise editing starts from the time passed in props, which
    // may be null.
    return snapshot?.toParcelable<EditScheduledAvailabilityState>()
      ?: EditScheduledAvailabilityState.EditingSchedule(props.soldOutExpirationTime)
  }

  override fun render(
    renderProps: EditScheduledAvailabilityProps,
    renderState: EditScheduledAvailabilityState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // The main screen is built in every state, so each dialog appears over an unchanged editor
    // rather than replacing it.
    val screens = renderState
      .toEditScheduledAvailabilityScreen(renderProps, context)
      .asLegacyScreen()
      .toPosLayer(PosLayering.CARD_OVER_SHEET)

    return when (renderState) {
      is EditScheduledAvailabilityState.EditingSchedule -> screens
      is EditScheduledAvailabilityState.SelectDate -> {
        // The cast fails when the edited time is null, so this state requires a value; the date is
        // taken in that value's own zone.
        val date = (renderState.editingSchedule.soldOutExpirationTime as ZonedDateTime).toLocalDate()
        val datePickerDialogProps = NohoDatePickerDialogProps(
          currentDate = date,
          minDate = LocalDate.now(),
          allowClear = false,
          title = ResourceString(R.string.edit_scheduled_availability_select_date)
        )

        context.renderChild(
          datePickerWorkflow,
          datePickerDialogProps,
          handler = {
            val selectedDate = if (it is NohoDatePickerDialogOutput.PickedDate) {
              // LocalDate.with(LocalDate) simply yields the picked date; any other output, such as
              // a dismissal, keeps the current date, so the dialog always sends FinishPickingDate
              // and returns to editing.
              date.with(it.date)
            } else {
              date
            }
            Action.FinishPickingDate(selectedDate)
          }
        ).asLegacyScreen().toPosLayer(PosLayering.DIALOG) + screens
      }
      is EditScheduledAvailabilityState.SelectTime -> {
        val time = (renderState.editingSchedule.soldOutExpirationTime as ZonedDateTime).toLocalTime()

        context.renderChild(
          timePickerWorkflow,
          NohoTimePickerDialogProps(time),
          handler = {
            val selectedTime = if (it is NohoTimePickerDialogOutput.TimeChosen) {
              // Same pattern as the date picker: a chosen time replaces the current one, and
              // anything else sends back the unchanged time.
              time.with(it.time)
            } else {
              time
            }
            Action.FinishPickingTime(selectedTime)
          }
        ).asLegacyScreen().toPosLayer(PosLayering.DIALOG) + screens
      }
      is EditScheduledAvailabilityState.ShowInvalidDateTimeError -> {
        // The dialog's only callback returns the editor to the wrapped editing state with its
        // value untouched.
        EditScheduledAvailabilityInvalidDateTimeErrorDialog(
          onAcknowledged = {
            context.actionSink.send(Action.AcknowledgeInvalidDateTimeError)
          }
        ).asLegacyScreen().toPosLayer(PosLayering.DIALOG) + screens
      }
    }
  }

  override fun snapshotState(state: EditScheduledAvailabilityState): Snapshot {
    return state.toSnapshot()
  }

  private fun EditScheduledAvailabilityState.toEditScheduledAvailabilityScreen(
    renderProps: EditScheduledAvailabilityProps,
    context: RenderContext
  ): EditScheduledAvailabilityScreen {
    // Unwrapping lets the main screen show the same values in every state.
    val editingScheduleState = getEditingScheduleState(this)

    return EditScheduledAvailabilityScreen(
      state = editingScheduleState,
      title = getEditScheduledAvailabilityScreenTitle(renderProps),
      variationName = renderProps.variationName,
      formattedDate = editingScheduleState.soldOutExpirationTime?.let { formatDate(it) },
      formattedTime = editingScheduleState.soldOutExpirationTime?.let { formatTime(it) },
      onBack = {
        context.actionSink.send(Action.Cancel)
      },
      onDone = {
        context.actionSink.send(Action.Done(businessHoursRepository))
      },
      onSelectDate = {
        context.actionSink.send(Action.GoToPickDate)
      },
      onSelectTime = {
        context.actionSink.send(Action.GoToPickTime)
      },
      onSelectNone = {
        context.actionSink.send(Action.SelectNone)
      },
      onSelectSpecifyDateTime = {
        context.actionSink.send(Action.SelectSpecifyDateTime(businessHoursRepository))
      }
    )
  }

  private fun getEditingScheduleState(
    renderState: EditScheduledAvailabilityState
  ): EditScheduledAvailabilityState.EditingSchedule {
    return when (renderState) {
      is EditScheduledAvailabilityState.EditingSchedule -> renderState
      is EditScheduledAvailabilityState.SelectDate -> renderState.editingSchedule
      is EditScheduledAvailabilityState.SelectTime -> renderState.editingSchedule
      is EditScheduledAvailabilityState.ShowInvalidDateTimeError -> renderState.editingSchedule
    }
  }

  /**
   * FULL style prints the weekday, day, month and year in the current locale, in the time's own
   * zone.
   */
  private fun formatDate(soldOutExpirationTime: ZonedDateTime): FixedText<String> {
    return FixedText(soldOutExpirationTime.format(
      DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)
        .withLocale(localeProvider.get())
    ))
  }

  /**
   * SHORT style prints only hours and minutes in the locale's usual form.
   */
  private fun formatTime(soldOutExpirationTime: ZonedDateTime): FixedText<String> {
    return FixedText(soldOutExpirationTime.format(
      DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        .withLocale(localeProvider.get())
    ))
  }

  private fun getEditScheduledAvailabilityScreenTitle(
    props: EditScheduledAvailabilityProps
  ): TextModel<CharSequence> {
    // The title depends on the props given at start, not on current edits, so clearing the time
    // while editing does not change it.
    val titleResId = if (props.soldOutExpirationTime != null) {
      R.string.edit_scheduled_availability_screen_title_update
    } else {
      R.string.edit_scheduled_availability_screen_title_schedule
    }

    return ResourceString(titleResId)
  }

  sealed class Action : WorkflowAction<
    EditScheduledAvailabilityProps,
    EditScheduledAvailabilityState,
    EditScheduledAvailabilityOutput
    >() {

    object Cancel : Action() {
      /**
       * State is left as it is; the parent receives Cancel and decides what to do.
       */
      override fun Updater.apply() {
        setOutput(EditScheduledAvailabilityOutput.Cancel)
      }
    }

    data class Done(val repository: BusinessHoursRepository) : Action() {
      override fun Updater.apply() {
        // Done expects the plain editing state and throws a ClassCastException in any other state.
        val editState = state as EditingSchedule

        // An expiration time earlier than now is rejected with an error dialog.
        editState.soldOutExpirationTime?.also {
          val zonedNow = ZonedDateTime.now(repository.zoneId)
          // ZonedDateTime ordering compares instants first, so values in different zones are
          // compared correctly; a time exactly equal to now is accepted.
          if (it < zonedNow) {
            state = ShowInvalidDateTimeError(editState)
          } else {
            setOutput(
              EditScheduledAvailabilityOutput.UpdateSchedule(
                soldOutExpirationTime = it
              )
            )
          }
        } ?: setOutput(EditScheduledAvailabilityOutput.UpdateSchedule())
      }
    }

    object SelectNone : Action() {
      override fun Updater.apply() {
        val editState = state as EditingSchedule

        // Clearing the time makes the screen show no date or time, and a later Done emits an
        // update without an expiration time.
        state = editState.copy(
          soldOutExpirationTime = null
        )
      }
    }

    data class SelectSpecifyDateTime(val repository: BusinessHoursRepository) : Action() {
      override fun Updater.apply() {
        val editState = state as EditingSchedule
        // Any time already chosen is replaced by the repository's next end of day after the
        // current moment in its zone.
        val zonedNow = ZonedDateTime.now(repository.zoneId)
        val nextEndOfDay = repository.nextEndOfDay(zonedNow)

        state = editState.copy(
          soldOutExpirationTime = nextEndOfDay
        )
      }
    }

    object GoToPickDate : Action() {
      override fun Updater.apply() {
        // The editing state is wrapped rather than replaced, so FinishPickingDate can restore it
        // and render can keep drawing it behind the dialog.
        state = SelectDate(state as EditingSchedule)
      }
    }

    object GoToPickTime : Action() {
      override fun Updater.apply() {
        state = SelectTime(state as EditingSchedule)
      }
    }

    data class FinishPickingDate(val selectedDate: LocalDate) : Action() {
      override fun Updater.apply() {
        val selectDateState = state as SelectDate
        val editingScheduleState = selectDateState.editingSchedule

        val oldZonedDateTime = editingScheduleState.soldOutExpirationTime as ZonedDateTime
        // Only the date part changes: a value at 18:30 keeps 18:30 and its zone on the newly
        // picked day.
        val newZonedDateTime = oldZonedDateTime.with(selectedDate)

        state = editingScheduleState.copy(soldOutExpirationTime = newZonedDateTime)
      }
    }

    data class FinishPickingTime(val selectedTime: LocalTime) : Action() {
      override fun Updater.apply() {
        val selectTimeState = state as SelectTime
        val editingScheduleState = selectTimeState.editingSchedule

        val oldZonedDateTime = editingScheduleState.soldOutExpirationTime as ZonedDateTime
        // Only the time of day changes and the date and zone are kept; if the new local time does
        // not exist in that zone on that day, the library shifts it to a valid time.
        val newZonedDateTime = oldZonedDateTime.with(selectedTime)

        state = editingScheduleState.copy(soldOutExpirationTime = newZonedDateTime)
      }
    }

    object AcknowledgeInvalidDateTimeError : Action() {
      override fun Updater.apply() {
        val invalidDateTimeErrorState = state as ShowInvalidDateTimeError

        // The edit is kept unchanged after the error, so the user can correct the time and press
        // Done again.
        state = invalidDateTimeErrorState.editingSchedule
      }
    }
  }
}
