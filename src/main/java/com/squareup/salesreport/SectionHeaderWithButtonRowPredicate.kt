/*
 * Accepts an object only when it is a section header row with a button.
 */
package com.squareup.salesreport

import com.squareup.salesreport.util.SalesReportRow

/** Predicate for [SalesReportRow.SectionHeaderWithButtonRow]. */
object SectionHeaderWithButtonRowPredicate : Function1<Any, Boolean> {
  /**
   * Any other object returns false.
   */
  override fun invoke(it: Any): Boolean {
    return it is SalesReportRow.SectionHeaderWithButtonRow
  }
}
