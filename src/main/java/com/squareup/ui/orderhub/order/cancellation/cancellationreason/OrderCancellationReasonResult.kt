/*
 * Ends the reason step either by going back or by completing with the chosen cancellation reason.
 */
package com.squareup.ui.orderhub.order.cancellation.cancellationreason

import com.squareup.ordermanagerdata.CancellationReason

sealed class OrderCancellationReasonResult {

  object GoBackFromCancellationSelectReason : OrderCancellationReasonResult()

  data class CancellationReasonComplete(
    val cancellationReason: CancellationReason
  ) : OrderCancellationReasonResult()
}
