/*
 * Zero-argument callback that sends ExpandAllItems to the screen passed at construction.
 */
package com.squareup.salesreport

import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.ExpandAllItems

internal class ItemExpandAll(
  private val screen: SalesReportScreen
) : () -> Unit {
  override fun invoke() {
    screen.onEvent(ExpandAllItems)
  }
}
