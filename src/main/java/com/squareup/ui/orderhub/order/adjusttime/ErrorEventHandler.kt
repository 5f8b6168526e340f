/*
 * Handles button taps on the adjust-time error screen. The positive button either retries the save
 * or reopens editing, depending on which error the captured state records. The negative button
 * emits Canceled.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeOutput.Canceled
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeState.AdjustFulfillmentError.TooCloseToOriginalTime
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeState.AdjustFulfillmentError.UpdateFailedError
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeState.AdjustFulfillmentTimeState
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeState.ErrorState
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeState.SaveFulfillmentTimeState
import com.squareup.ui.orderhub.order.adjusttime.OrderHubAdjustFulfillmentTimeErrorScreen.Event
import com.squareup.ui.orderhub.order.adjusttime.OrderHubAdjustFulfillmentTimeErrorScreen.Event.ClickNegativeButton
import com.squareup.ui.orderhub.order.adjusttime.OrderHubAdjustFulfillmentTimeErrorScreen.Event.ClickPositiveButton
import com.squareup.workflow1.WorkflowAction

/**
 * The state is captured when the handler is built and is read only on the positive path, where it
 * must be an ErrorState.
 */
internal class ErrorEventHandler(
  private val state: OrderAdjustFulfillmentTimeState
) : (
  WorkflowAction<OrderAdjustFulfillmentTimeInput,
      OrderAdjustFulfillmentTimeState, OrderAdjustFulfillmentTimeOutput>.Updater,
  Event
) -> Unit {

  override fun invoke(
    updater: WorkflowAction<OrderAdjustFulfillmentTimeInput,
        OrderAdjustFulfillmentTimeState, OrderAdjustFulfillmentTimeOutput>.Updater,
    event: Event
  ) {
    when (event) {
      ClickPositiveButton -> {
        // Unchecked cast: a captured state that is not an ErrorState throws ClassCastException.
        // Only the error comes from this captured state; the selection and initial time below come
        // from updater.state.
        val errorState = state as ErrorState
        when (errorState.error) {
          // A failed update retries with the same selection by moving back to
          // SaveFulfillmentTimeState, for example after RenderResultUpdate set UpdateFailedError.
          UpdateFailedError ->
            updater.setState(
                SaveFulfillmentTimeState(
                    selectedFulfillment = updater.state.selectedFulfillment,
                    initialTime = updater.state.initialTime
                )
            )
          // A time too close to the original discards the current selection, resets it to the
          // props' initialChosenFulfillmentTime and reopens editing.
          TooCloseToOriginalTime ->
            updater.setState(
                AdjustFulfillmentTimeState(
                    selectedFulfillment = updater.props.initialChosenFulfillmentTime,
                    initialTime = updater.state.initialTime
                )
            )
          else -> return
        }
      }
      // Only the output is set here; the state stays as it was.
      ClickNegativeButton -> {
        updater.setOutput(Canceled)
      }
      else -> {}
    }
  }
}
