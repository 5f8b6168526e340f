/*
 * Action bar export callback that sends ExportReport to the screen passed at construction.
 */
package com.squareup.salesreport

import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.ExportReport

internal class ConfigureActionBarExport(
  private val screen: SalesReportScreen
) : () -> Unit {
  override fun invoke() {
    screen.onEvent(ExportReport)
  }
}
