/*
 * Zero-argument callback that, when invoked, sends CollapseAllCategories to the screen passed at
 * construction.
 */
package com.squareup.salesreport

import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.CollapseAllCategories

internal class CategoryCollapseAll(private val screen: SalesReportScreen) : () -> Unit {
  override fun invoke() {
    screen.onEvent(CollapseAllCategories)
  }
}
