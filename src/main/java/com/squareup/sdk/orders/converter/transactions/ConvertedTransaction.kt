package com.squareup.sdk.orders.converter.transactions

import com.squareup.sdk.orders.api.models.Order

/**
 * Converts between a [com.squareup.payment.Transaction] and an [Order].
 */
interface ConvertedTransaction {
  /**
   * Neither direction returns a result; outcomes show only as side effects.
   */
  fun createOrderFromTransaction()
  fun loadOrderIntoTransaction(order: Order)
}
