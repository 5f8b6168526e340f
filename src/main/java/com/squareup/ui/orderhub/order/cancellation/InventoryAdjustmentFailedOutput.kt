/*
 * Reports a failed inventory adjustment as workflow output, packaging the cancel action, bill
 * history, reason, line items and idempotency key into a retry input. The failure type is fixed,
 * and its dialog offers retrying or cancelling the inventory adjustment.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderUpdateFailure
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.workflow1.WorkflowAction

internal object InventoryAdjustmentFailedOutput :
  (WorkflowAction<OrderMarkCanceledInput, OrderMarkCanceledState, OrderMarkCanceledResult>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderMarkCanceledInput, OrderMarkCanceledState, OrderMarkCanceledResult>.Updater
  ): Unit = with(updater.state) {
    updater.setOutput(
      OrderMarkCanceledResult.MarkCanceledInventoryAdjustmentFailed(
        order = order,
        retry = OrderMarkCanceledInput.InventoryAdjustmentRetry(
          cancelAction = cancelAction,
          billHistory = billHistory,
          cancellationReason = getNonEmptyCancellationReason(state = this),
          selectedLineItems = getNonEmptySelectedLineItems(state = this),
          cancelIdempotencyKey = requireNotNull(idempotencyKey)
        ),
        inventoryAdjustmentFailureState = OrderUpdateFailureState(
          failure = OrderUpdateFailure.InventoryAdjustmentFailedError,
          failureDialogEventPrimary =
          OrderHubOrderUpdateFailedDialogScreen.Event.RetryInventoryAdjustment,
          failureDialogEventSecondary =
          OrderHubOrderUpdateFailedDialogScreen.Event.CancelInventoryAdjustment
        )
      )
    )
  }
}
