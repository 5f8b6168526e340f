/*
 * Accepts an object only when it is a truncated sales details row.
 */
package com.squareup.salesreport

import com.squareup.salesreport.util.SalesReportRow

/** Predicate for [SalesReportRow.SalesDetailsRow.TruncatedSalesDetailsRow]. */
object TruncatedSalesDetailsRowPredicate : Function1<Any, Boolean> {
  /**
   * The is check also matches subclass instances.
   */
  override fun invoke(it: Any): Boolean {
    return it is SalesReportRow.SalesDetailsRow.TruncatedSalesDetailsRow
  }
}
