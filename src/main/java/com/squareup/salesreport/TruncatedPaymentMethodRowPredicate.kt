/*
 * Accepts an object only when it is a truncated payment method row.
 */
package com.squareup.salesreport

import com.squareup.salesreport.util.SalesReportRow

/** Predicate for [SalesReportRow.TruncatedPaymentMethodRow]. */
object TruncatedPaymentMethodRowPredicate : Function1<Any, Boolean> {
  /**
   * Any other object returns false.
   */
  override fun invoke(it: Any): Boolean {
    return it is SalesReportRow.TruncatedPaymentMethodRow
  }
}
