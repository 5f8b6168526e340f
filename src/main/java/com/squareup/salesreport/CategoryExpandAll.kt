/*
 * Zero-argument callback that, when invoked, sends ExpandAllCategories to the screen passed at
 * construction.
 */
package com.squareup.salesreport

import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.ExpandAllCategories

internal class CategoryExpandAll(
  private val screen: SalesReportScreen
) : () -> Unit {
  override fun invoke() {
    screen.onEvent(ExpandAllCategories)
  }
}
