/*
 * Runs a two-step picker that lets the user choose a new fulfillment date and, for non-shipment
 * orders, a time, and then emits the combined date-time or a cancel output. The workflow state
 * records which step is active: it starts on the date step and moves to the time step carrying the
 * picked date. Each render delegates the dialog to the matching child picker workflow and stacks
 * its dialog layer over the caller's body screen. The state is parcelled into the snapshot so the
 * active step and picked date survive restoration.
 */
package com.squareup.ui.orderhub.order.adjusttime

import android.os.Parcel
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.noho.datepicker.NohoDatePickerDialogOutput
import com.squareup.noho.datepicker.NohoDatePickerDialogProps
import com.squareup.noho.datepicker.NohoDatePickerDialogWorkflow
import com.squareup.noho.timepicker.NohoTimePickerDialogOutput
import com.squareup.noho.timepicker.NohoTimePickerDialogProps
import com.squareup.noho.timepicker.NohoTimePickerDialogWorkflow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Shows a [NohoDatePickerDialogWorkflow] over the body screen, followed by a
 * [NohoTimePickerDialogWorkflow] unless the order is a shipment order.
 */
class RealOrderCustomDateTimePickerWorkflow @Inject constructor(
  private val utils: OrderHubAdjustFulfillmentTimeUtils,
  private val nohoDatePickerDialogWorkflow: NohoDatePickerDialogWorkflow,
  private val nohoTimePickerDialogWorkflow: NohoTimePickerDialogWorkflow
) : StatefulWorkflow<
    CustomDateTimePickerInput,
    CustomDateTimePickerState,
    CustomDateTimePickerOutput,
    Map<PosLayering, Screen<*, *>>
    >(), OrderCustomDateTimePickerWorkflow {

  /**
   * Rebuilds the state by unmarshalling the snapshot bytes into a Parcel and reading back the
   * parcelable state written by snapshotState.
   */
  override fun initialState(
    props: CustomDateTimePickerInput,
    snapshot: Snapshot?
  ): CustomDateTimePickerState {
    // An empty snapshot restores nothing and falls back to the date picker.
    val restoredState = snapshot?.bytes
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the read position at the end of the data, so it must be rewound before
        // reading or nothing would be found.
        parcel.setDataPosition(0)
        // The non-null assertion means a non-empty snapshot whose parcel holds no state throws
        // instead of falling back to the date step.
        val parcelable =
          parcel.readParcelable<CustomDateTimePickerState>(Snapshot::class.java.classLoader)!!
        // The pooled Parcel is returned only after the state has been read out of it.
        parcel.recycle()
        parcelable
      }
    return restoredState ?: CustomDateTimePickerState.SelectCustomDateState
  }

  /**
   * Exactly one child picker is rendered per pass, chosen by the state, and the body screen stays
   * under its dialog in both branches.
   */
  override fun render(
    props: CustomDateTimePickerInput,
    state: CustomDateTimePickerState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (state) {
      CustomDateTimePickerState.SelectCustomDateState -> {
        val datePickerLayer = renderDatePickerWorkflow(props, context)
        // Only the DIALOG entry of the child's layer map is used; any other layers it returned are
        // dropped.
        PosLayering.fullStack(
          body = props.bodyScreen.asLegacyScreen(),
          dialog = datePickerLayer[PosLayering.DIALOG]
        )
      }

      is CustomDateTimePickerState.SelectCustomTimeState -> {
        val timePickerLayer = renderTimePickerWorkflow(props, state, context)
        PosLayering.fullStack(
          body = props.bodyScreen.asLegacyScreen(),
          dialog = timePickerLayer[PosLayering.DIALOG]
        )
      }
    }
  }

  /**
   * Parcels the state into the bytes that initialState reads back.
   */
  override fun snapshotState(state: CustomDateTimePickerState): Snapshot =
    state.toSnapshot()

  private fun renderTimePickerWorkflow(
    input: CustomDateTimePickerInput,
    state: CustomDateTimePickerState.SelectCustomTimeState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val currentFulfillmentTime = input.fulfillmentTime
    // The dialog opens on the order's current time-of-day in local time, while the earliest
    // selectable time is derived from the date picked in the previous step.
    val selectedTime = utils.getLocalizedFulfillmentTime(currentFulfillmentTime).toLocalTime()
    val startTime = utils.getTimePickerStartTime(state.selectedDate, 10L)
    val props = NohoTimePickerDialogProps(
      startTime = selectedTime,
      minTime = startTime
    )

    val timePickerDialog = context.renderChild(
      nohoTimePickerDialogWorkflow,
      props
    ) { output ->
      action {
        when (output) {
          is NohoTimePickerDialogOutput.TimeChosen -> {
            // Merges the picked date from state with the chosen time, using the original
            // fulfillment time as the third input to the utils call.
            val newOffsetDateTime = utils.getOffsetDateTime(
              state.selectedDate,
              output.time,
              currentFulfillmentTime
            )
            setOutput(CustomDateTimePickerOutput.ChoseCustomDateTime(newOffsetDateTime))
          }
          // Removing the time cancels the whole picker, so the date picked earlier is discarded
          // rather than emitted alone.
          NohoTimePickerDialogOutput.RemoveTime -> {
            setOutput(CustomDateTimePickerOutput.CanceledPicker)
          }
        }
      }
    }

    // Wrapped as the DIALOG layer so render can pull it out by that key.
    return timePickerDialog.asLegacyScreen().toPosLayer(PosLayering.DIALOG)
  }

  private fun renderDatePickerWorkflow(
    input: CustomDateTimePickerInput,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val currentFulfillmentTime = input.fulfillmentTime

    // The dialog opens on the order's current fulfillment date in local time.
    val selectedDate = utils.getLocalizedFulfillmentTime(currentFulfillmentTime).toLocalDate()
    val props = NohoDatePickerDialogProps(
      currentDate = selectedDate
    )

    val datePickerDialog = context.renderChild(
      nohoDatePickerDialogWorkflow,
      props
    ) { output ->
      action {
        when (output) {
          is NohoDatePickerDialogOutput.PickedDate -> {
            // Shipment orders skip the time step and keep the existing local time-of-day; for
            // example, a 3:30 PM fulfillment moved to another date is emitted at 3:30 PM on that
            // date.
            if (input.isShipmentOrder) {
              val newOffsetDateTime = utils.getOffsetDateTime(
                output.date,
                utils.getLocalizedFulfillmentTime(currentFulfillmentTime).toLocalTime(),
                currentFulfillmentTime
              )
              setOutput(CustomDateTimePickerOutput.ChoseCustomDateTime(newOffsetDateTime))
            } else {
              // Changing state makes the next render show the time picker for this date instead of
              // emitting output.
              state = CustomDateTimePickerState.SelectCustomTimeState(selectedDate = output.date)
            }
          }
          // Removing the date and cancelling editing both end the picker with the same cancel
          // output.
          NohoDatePickerDialogOutput.RemovedDate -> {
            setOutput(CustomDateTimePickerOutput.CanceledPicker)
          }
          NohoDatePickerDialogOutput.CanceledEditingDate -> {
            setOutput(CustomDateTimePickerOutput.CanceledPicker)
          }
        }
      }
    }

    return datePickerDialog.asLegacyScreen().toPosLayer(PosLayering.DIALOG)
  }
}
