/*
 * A no-argument action that tells the screen to chart net sales.
 */
package com.squareup.salesreport

/**
 * Handles selecting net sales
 */
internal class SelectNetSalesAction(
  private val screen: SalesReportScreen
) : Function0<Unit> {
  /**
   * Each call sends the NET_SALES selection.
   */
  override fun invoke() {
    screen.onEvent(SalesReportScreen.SalesReportEvent.SelectChartSalesType(
        SalesReportState.ChartSalesSelection.NET_SALES))
  }
}
