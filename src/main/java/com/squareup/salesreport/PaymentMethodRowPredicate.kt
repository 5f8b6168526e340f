/*
 * Accepts an object only when it is a payment method row.
 */
package com.squareup.salesreport

import com.squareup.salesreport.util.SalesReportRow

/** Predicate for [SalesReportRow.PaymentMethodRow]. */
object PaymentMethodRowPredicate : Function1<Any, Boolean> {
  /**
   * The is check also matches subclass instances.
   */
  override fun invoke(it: Any): Boolean {
    return it is SalesReportRow.PaymentMethodRow
  }
}
