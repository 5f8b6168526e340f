/*
 * Lets the user pick a date in two states: a card of date options, and a custom date picker run by
 * a child workflow. Picking or clearing an option changes state in place, and the custom option
 * hands off to the child. The child's result returns to the options card. Back press emits the
 * current selection, or NoDateSelected, as output. State is stored as a snapshot and rebuilt
 * through an Android Parcel, and the picker's bounds are derived from the props' start date.
 */
package com.squareup.invoices.workflow.edit.datepicker

import android.os.Parcel
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.features.invoices.shared.edit.workflow.datepicker.ChooseDateWorkflow
import com.squareup.invoices.workflow.edit.ChooseDateOutput
import com.squareup.invoices.workflow.edit.ChooseDateOutput.NoDateSelected
import com.squareup.invoices.workflow.edit.ChooseDateOutput.SelectedDate
import com.squareup.invoices.workflow.edit.ChooseDateProps
import com.squareup.invoices.workflow.edit.CustomDateProps
import com.squareup.invoices.workflow.edit.datepicker.ChooseDateState.SelectingCustomDate
import com.squareup.invoices.workflow.edit.datepicker.ChooseDateState.SelectingDate
import com.squareup.invoices.workflow.edit.datepicker.custom.CustomDateWorkflow
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.ProtoDates
import com.squareup.util.compareTo
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import java.util.Calendar
import javax.inject.Inject

class RealChooseDateWorkflow @Inject constructor(
  private val customDateWorkflow: CustomDateWorkflow
) : StatefulWorkflow<ChooseDateProps, ChooseDateState, ChooseDateOutput, Map<PosLayering, Screen<*, *>>>(),
  ChooseDateWorkflow {

  override fun initialState(
    props: ChooseDateProps,
    snapshot: Snapshot?
  ): ChooseDateState {
    // Restore the parceled state from a non-empty snapshot, otherwise start from the props.
    return snapshot?.bytes?.takeIf { it.size > 0 }?.let { bytes ->
      val parcel = Parcel.obtain()
      val byteArray = bytes.toByteArray()
      parcel.unmarshall(byteArray, 0, byteArray.size)
      // unmarshall leaves the read position at the end of the data, so it must be reset to the
      // start before anything can be read.
      parcel.setDataPosition(0)
      // The double bang throws if the parcel yields null, so a snapshot that does not hold a
      // ChooseDateState fails here.
      val restored = parcel.readParcelable<ChooseDateState>(Snapshot::class.java.classLoader)!!
      // The parcel goes back to the pool only after the state has been read out of it.
      parcel.recycle()
      restored
    }
      ?: SelectingDate(props.selectedDate, props.customDate)
  }

  override fun render(
    renderProps: ChooseDateProps,
    renderState: ChooseDateState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (renderState) {
      is SelectingDate -> ChooseDateScreen(
        title = renderProps.title,
        dateOptions = renderProps.dateOptions,
        startDate = renderProps.startDate,
        selectedDate = renderState.selectedDate,
        customDate = renderState.customDate,
        shouldShowActualDate = renderProps.shouldShowActualDate,
        onBackPressed = {
          context.actionSink.send(
            action {
              // Leaving the card reports the current selection to the parent, with a cleared or
              // never-set date reported as NoDateSelected.
              setOutput(renderState.selectedDate?.let { SelectedDate(it) } ?: NoDateSelected)
            }
          )
        },
        dateSelected = {
          context.actionSink.send(action { state = renderState.copy(selectedDate = it) })
        },
        customDateClicked = {
          context.actionSink.send(action { state = SelectingCustomDate(renderState.selectedDate) })
        },
        neverClicked = {
          context.actionSink.send(action { state = renderState.copy(selectedDate = null) })
        }
      ).asLegacyScreen().toPosLayer(PosLayering.CARD)

      is SelectingCustomDate -> {
        // The custom picker's bounds come from the props' start date rather than from today, and
        // the current selection seeds it.
        context.renderChild(
          child = customDateWorkflow,
          props = CustomDateProps(
            title = renderProps.title,
            startDate = buildStartDateForCustom(
              renderProps.startDate,
              renderState.selectedDate,
              renderProps.shouldAllowMinCustomDate
            ),
            selectedDate = buildSelectedDateForCustom(
              renderProps.startDate,
              renderState.selectedDate,
              renderProps.shouldAllowMinCustomDate
            ),
            maxDate = buildMaxDateForCustom(renderProps.startDate)
          ),
          handler = {
            action {
              // The child's date becomes both the selection and the custom date, so the options
              // card shows it as the custom choice.
              state = SelectingDate(it, it)
            }
          }
        )
      }
    }
  }

  /**
   * Produces the Parcelable snapshot that initialState reads back through a Parcel.
   */
  override fun snapshotState(state: ChooseDateState): Snapshot {
    return state.toSnapshot()
  }

  private fun buildStartDateForCustom(
    startDate: YearMonthDay,
    selectedDate: YearMonthDay?,
    shouldAllowMinCustomDate: Boolean
  ): YearMonthDay {
    // Allow going to minus 2 years from the start date or from selected date, if available
    return if (shouldAllowMinCustomDate) {
      // For example, with min dates allowed, a selection of the 17th of May in year N gives a
      // lower bound of the 1st of May in year N-2.
      if (selectedDate == null) {
        buildMinDateForCustom(startDate)
      } else {
        buildMinDateForCustom(selectedDate)
      }
    } else {
      startDate
    }
  }

  /**
   * Falls back to the start date when nothing is selected, or when the selection precedes the
   * start and earlier dates are not allowed. A selection on or past the max date is pulled back to
   * the day before it. For example, with a start of the 15th of March in year N, the max is the
   * 1st of March in N+2, so a selection of the 10th of June in N+2 becomes the last day of
   * February in N+2.
   */
  private fun buildSelectedDateForCustom(
    startDate: YearMonthDay,
    selectedDate: YearMonthDay?,
    shouldAllowMinCustomDate: Boolean
  ): YearMonthDay {
    var dateToSet = startDate
    val maxDate = buildMaxDateForCustom(startDate)
    if (selectedDate != null) {
      if (shouldAllowMinCustomDate || selectedDate >= startDate) {
        dateToSet = if (selectedDate > maxDate) {
          ProtoDates.addDays(
            maxDate,
            -1
          )
        } else {
          selectedDate
        }
      }
    }
    return dateToSet
  }

  /**
   * Adds two years and then snaps to the first of that month, so a start of the 20th of August in
   * year N gives the 1st of August in N+2.
   */
  private fun buildMaxDateForCustom(startDate: YearMonthDay): YearMonthDay {
    return ProtoDates.calendarFromYmd(startDate)
      .apply {
        add(Calendar.YEAR, 2)
        set(Calendar.DAY_OF_MONTH, 1)
      }
      .let(ProtoDates::calendarToYmd)
  }

  /**
   * Mirrors the max date: back two years, then snapped to the first of that month.
   */
  private fun buildMinDateForCustom(startDate: YearMonthDay): YearMonthDay {
    return ProtoDates.calendarFromYmd(startDate)
      .apply {
        add(Calendar.YEAR, -2)
        set(Calendar.DAY_OF_MONTH, 1)
      }
      .let(ProtoDates::calendarToYmd)
  }
}
