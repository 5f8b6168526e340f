/*
 * Accepts an object only when it is a full sales details row.
 */
package com.squareup.salesreport

import com.squareup.salesreport.util.SalesReportRow

/** Predicate for [SalesReportRow.SalesDetailsRow.FullSalesDetailsRow]. */
object FullSalesDetailsRowPredicate : Function1<Any, Boolean> {
  /**
   * The is check also matches subclass instances.
   */
  override fun invoke(it: Any): Boolean {
    return it is SalesReportRow.SalesDetailsRow.FullSalesDetailsRow
  }
}
