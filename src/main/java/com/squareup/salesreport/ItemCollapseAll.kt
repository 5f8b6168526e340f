/*
 * Zero-argument callback that sends CollapseAllItems to the screen passed at construction.
 */
package com.squareup.salesreport

import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.CollapseAllItems

internal class ItemCollapseAll(private val screen: SalesReportScreen) : () -> Unit {
  override fun invoke() {
    screen.onEvent(CollapseAllItems)
  }
}
