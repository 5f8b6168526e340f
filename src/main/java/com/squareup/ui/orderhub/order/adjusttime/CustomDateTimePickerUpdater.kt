/*
 * Builds the next workflow state once the custom date/time picker finishes. Each picker output
 * maps to an AdjustFulfillmentTimeState, and the previous state's initialTime is carried forward
 * unchanged.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.ui.orderhub.order.adjusttime.CustomDateTimePickerOutput.CanceledPicker
import com.squareup.ui.orderhub.order.adjusttime.CustomDateTimePickerOutput.ChoseCustomDateTime
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeState.AdjustFulfillmentTimeState
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeState.SelectedFulfillmentTime
import com.squareup.workflow1.WorkflowAction

/**
 * Leaves the custom picker: a cancel restores the input's initial choice,
 * an entered date/time becomes the custom selection.
 */
internal class CustomDateTimePickerUpdater(
  private val result: CustomDateTimePickerOutput,
  private val input: OrderAdjustFulfillmentTimeInput,
  private val workflowState: OrderAdjustFulfillmentTimeState,
) : (WorkflowAction<OrderAdjustFulfillmentTimeInput, OrderAdjustFulfillmentTimeState, OrderAdjustFulfillmentTimeOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderAdjustFulfillmentTimeInput, OrderAdjustFulfillmentTimeState, OrderAdjustFulfillmentTimeOutput>.Updater
  ) {
    // The when has no else branch, so it must cover every CustomDateTimePickerOutput case for this
    // to compile; a new output type needs its own branch here.
    updater.state = when (result) {
      CanceledPicker -> AdjustFulfillmentTimeState(
          input.initialChosenFulfillmentTime, workflowState.initialTime
      )
      is ChoseCustomDateTime -> AdjustFulfillmentTimeState(
          SelectedFulfillmentTime(result.enteredTime, customEntered = true),
          workflowState.initialTime
      )
    }
  }
}
