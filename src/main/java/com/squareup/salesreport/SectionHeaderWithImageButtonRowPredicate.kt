/*
 * Accepts an object only when it is a section header row with an image button.
 */
package com.squareup.salesreport

import com.squareup.salesreport.util.SalesReportRow

/** Predicate for [SalesReportRow.SectionHeaderWithImageButtonRow]. */
object SectionHeaderWithImageButtonRowPredicate : Function1<Any, Boolean> {
  /**
   * The is check also matches subclass instances.
   */
  override fun invoke(it: Any): Boolean {
    return it is SalesReportRow.SectionHeaderWithImageButtonRow
  }
}
