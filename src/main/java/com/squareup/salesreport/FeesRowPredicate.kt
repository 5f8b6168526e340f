/*
 * Accepts an object only when it is a fees row.
 */
package com.squareup.salesreport

import com.squareup.salesreport.util.SalesReportRow

/** Predicate for [SalesReportRow.FeesRow]. */
object FeesRowPredicate : Function1<Any, Boolean> {
  /**
   * Any other object returns false.
   */
  override fun invoke(it: Any): Boolean {
    return it is SalesReportRow.FeesRow
  }
}
