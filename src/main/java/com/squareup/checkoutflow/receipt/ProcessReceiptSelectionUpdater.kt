/*
 * Replaces the whole receipt state with an order-notifications screen state built from the
 * config's bill client id and the captured selection. Both inputs are fixed at construction, so
 * one instance always produces the same state.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.receipt.ReceiptProps.OrderNotificationsOptInConfig
import com.squareup.checkoutflow.receipt.ReceiptProps.OrderNotificationsOptInConfig.ShowOrderNotificationsOptIn
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState
import com.squareup.workflow1.WorkflowAction

/**
 * Handles [ReceiptResult.ReceiptSelection] events.
 * Moves to the OrderNotifications state to capture the customer contact details.
 * The config is expected to be [ShowOrderNotificationsOptIn].
 */
internal class ProcessReceiptSelectionUpdater(
    private val orderNotificationOptInConfig: OrderNotificationsOptInConfig,
    private val receiptSelection: ReceiptResult.ReceiptSelection
) : (WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater) -> Unit {
  override operator fun invoke(
    action: WorkflowAction<ReceiptProps, ReceiptState, ReceiptResult>.Updater
  ) {
    // The cast throws ClassCastException for any other config subtype, so callers must create this
    // updater only when the opt-in is shown.
    action.state =
        ReceiptState(
            ReceiptScreenState.OrderNotificationsState(
                (orderNotificationOptInConfig as ShowOrderNotificationsOptIn).billClientId,
                receiptSelection
            )
        )
  }
}
