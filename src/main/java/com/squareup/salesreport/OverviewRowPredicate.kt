/*
 * Accepts an object only when it is an overview row.
 */
package com.squareup.salesreport

import com.squareup.salesreport.util.SalesReportRow

/** Predicate for [SalesReportRow.OverviewRow]. */
object OverviewRowPredicate : Function1<Any, Boolean> {
  /**
   * Everything else returns false.
   */
  override fun invoke(it: Any): Boolean {
    return it is SalesReportRow.OverviewRow
  }
}
