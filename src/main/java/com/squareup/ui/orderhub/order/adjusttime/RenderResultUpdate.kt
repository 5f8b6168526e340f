/*
 * Maps the outcome of an order update to the workflow's next step. A success emits Saved with the
 * returned order, and a version conflict emits VersionMismatch. Any other result moves to an
 * ErrorState with UpdateFailedError. Each branch first logs analytics with the props order's id
 * and a flag that is false only on success.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeOutput.Saved
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeOutput.VersionMismatch
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeState.AdjustFulfillmentError.UpdateFailedError
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeState.ErrorState
import com.squareup.workflow1.WorkflowAction

/**
 * Handles the updates from [awaitOrderResult].
 *
 * Updates the state or output and logs analytics based on what the result was.
 */
internal class RenderResultUpdate(
  private val result: ResultState<Order>,
  private val workflow: RealOrderAdjustFulfillmentTimeWorkflow
) : (
  WorkflowAction<OrderAdjustFulfillmentTimeInput,
      OrderAdjustFulfillmentTimeState, OrderAdjustFulfillmentTimeOutput>.Updater
) -> Unit {

  override fun invoke(
    updater: WorkflowAction<OrderAdjustFulfillmentTimeInput,
        OrderAdjustFulfillmentTimeState, OrderAdjustFulfillmentTimeOutput>.Updater
  ) {
    // The when yields an Order only on success; the other branches end with return.
    val order = when (result) {
      is ResultState.Success -> {
        // The order id is force-unwrapped, so a props order without an id throws here before any
        // state or output change.
        workflow.logAnalytics(updater.props.order.id!!, false)
        // Cast assumes a successful response is an Order; any other type throws
        // ClassCastException.
        result.response as Order
      }
      is ResultState.Failure.VersionMismatchError -> {
        workflow.logAnalytics(updater.props.order.id!!, true)
        // A version conflict leaves the state untouched and hands control to the parent through
        // the output.
        updater.setOutput(VersionMismatch)
        return
      }
      else -> {
        workflow.logAnalytics(updater.props.order.id!!, true)
        // Keeps the selection and initial time so the error screen's retry can resubmit the same
        // values.
        updater.setState(
            ErrorState(
                selectedFulfillment = updater.state.selectedFulfillment,
                initialTime = updater.state.initialTime,
                error = UpdateFailedError
            )
        )
        return
      }
    }

    // Reached only from the Success branch.
    updater.setOutput(Saved(order))
  }
}
