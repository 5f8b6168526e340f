package com.squareup.ui.orderhub.util.modelextensions

import com.squareup.orderhub.applet.R

/**
 * Payment status of an order, paired with the string resource used to display it.
 */
enum class OrderPaymentStatus(
  private val stringRes: Int
) {
  AUTHORIZED(R.string.orderhub_order_filter_value_payment_status_authorized),
  PAID(R.string.orderhub_order_filter_value_payment_status_paid),
  PARTIALLY_PAID(R.string.orderhub_order_filter_value_payment_status_partially_paid),
  UNKNOWN(R.string.orderhub_order_filter_value_payment_status_unknown),
  UNPAID(R.string.orderhub_order_filter_value_payment_status_unpaid);

  /**
   * stringRes is private, so callers read the display resource only through this method.
   */
  fun toStringRes(): Int {
    return stringRes
  }
}
