/*
 * Carries the fulfillment action to apply and the selection it targets into the cancellation
 * reason workflow.
 */
package com.squareup.ui.orderhub.order.cancellation.cancellationreason

import com.squareup.ui.orderhub.order.cancellation.SelectionToUpdateStatus
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction

data class OrderCancellationReasonInput(
  val cancelAction: OrderManagerFulfillmentAction,
  val selection: SelectionToUpdateStatus
)
