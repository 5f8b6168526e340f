/*
 * Holds the reason-selection UI state: editability, whether items are cancelled, back navigation,
 * and the chosen reason.
 */
package com.squareup.ui.orderhub.order.cancellation.cancellationreason

import com.squareup.ordermanagerdata.CancellationReason

data class OrderCancellationSelectReasonState(
  val isReadOnly: Boolean,
  val cancelItems: Boolean,
  val canGoBack: Boolean,
  val cancellationReason: CancellationReason
)
