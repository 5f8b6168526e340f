/*
 * Accepts an object only when it is a payment method total row.
 */
package com.squareup.salesreport

import com.squareup.salesreport.util.SalesReportRow

/** Predicate for [SalesReportRow.PaymentMethodTotalRow]. */
object PaymentMethodTotalRowPredicate : Function1<Any, Boolean> {
  /**
   * Any other object returns false.
   */
  override fun invoke(it: Any): Boolean {
    return it is SalesReportRow.PaymentMethodTotalRow
  }
}
