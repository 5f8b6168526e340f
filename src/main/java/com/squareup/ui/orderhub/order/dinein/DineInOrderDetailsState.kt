package com.squareup.ui.orderhub.order.dinein

import com.squareup.sdk.orders.api.models.Order

/** ViewModel that represents all data that will end up on the screen. */
data class DineInOrderDetailsState(
  val paymentOrder: Order? = null,
  val loadedPaymentOrder: Boolean = false
) {

  /**
   * The state to use for displaying the views related to tenders.
   */
  val tendersDisplayState: TendersDisplayState
    get() = when {
      // Checked first, so nothing counts as tenders until the load finishes. After loading, a null
      // order, null tenders or empty tenders all show awaiting payment.
      !loadedPaymentOrder -> TendersDisplayState.LOADING
      // Only show the tender link once the payment order actually has tenders.
      paymentOrder != null && !paymentOrder.tenders.isNullOrEmpty() ->
        TendersDisplayState.SHOW_TENDER_WITH_LINK
      else -> TendersDisplayState.SHOW_AWAITING_PAYMENT
    }

  /** A state to use for displaying views that relate to tenders. */
  enum class TendersDisplayState {
    /** Displays the loading view when the tenders are being loaded. */
    LOADING,

    /** Displays the awaiting payment view when the order has no tenders yet. */
    SHOW_AWAITING_PAYMENT,

    /** Displays the link to tender view when the order has tenders. */
    SHOW_TENDER_WITH_LINK
  }

  companion object {
    /**
     * Not loaded and no order, so tendersDisplayState starts as LOADING.
     */
    val INITIAL: DineInOrderDetailsState = DineInOrderDetailsState()
  }
}
