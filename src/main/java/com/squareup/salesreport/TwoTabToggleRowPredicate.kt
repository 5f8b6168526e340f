/*
 * Accepts an object only when it is a two-tab toggle row.
 */
package com.squareup.salesreport

import com.squareup.salesreport.util.SalesReportRow

/** Predicate for [SalesReportRow.TwoTabToggleRow]. */
object TwoTabToggleRowPredicate : Function1<Any, Boolean> {
  /**
   * Everything else returns false.
   */
  override fun invoke(it: Any): Boolean {
    return it is SalesReportRow.TwoTabToggleRow
  }
}
