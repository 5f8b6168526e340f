/*
 * Derives the initial reason-selection state from the workflow input.
 */
@file:JvmName("OrderCancellationReasonInputKt")

package com.squareup.ui.orderhub.order.cancellation.cancellationreason

import com.squareup.ordermanagerdata.CancellationReason
import com.squareup.sdk.orders.api.models.Action

val OrderCancellationReasonInput.initialState: OrderCancellationSelectReasonState
  get() {
    // Starts editable, cancels items only for CANCEL actions, allows going back only if the action
    // applies to line items, and preselects NOT_IN_STOCK.
    return OrderCancellationSelectReasonState(
        isReadOnly = false,
        cancelItems = cancelAction.type == Action.Type.CANCEL,
        canGoBack = cancelAction.canApplyToLineItems,
        cancellationReason = CancellationReason.NOT_IN_STOCK
    )
  }
