package com.squareup.transaction.fulfillment.wrappers

import com.squareup.payment.Transaction
import javax.inject.Inject

/** The fulfillment side of the current transaction: its order details. */
class FulfillmentTransactionWrapper @Inject constructor(
  private val transaction: Transaction
) {
  fun hasOrderDetails(): Boolean = transaction.orderDetails != null

  fun clearOrderDetails() {
    transaction.clearOrderDetails()
  }
}
