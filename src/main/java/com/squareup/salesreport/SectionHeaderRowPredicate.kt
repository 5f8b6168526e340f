/*
 * Accepts an object only when it is a section header row.
 */
package com.squareup.salesreport

import com.squareup.salesreport.util.SalesReportRow

/** Predicate for [SalesReportRow.SectionHeaderRow]. */
object SectionHeaderRowPredicate : Function1<Any, Boolean> {
  /**
   * The is check also matches subclass instances.
   */
  override fun invoke(it: Any): Boolean {
    return it is SalesReportRow.SectionHeaderRow
  }
}
