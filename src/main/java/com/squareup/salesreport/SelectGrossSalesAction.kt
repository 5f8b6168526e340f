/*
 * A no-argument action that tells the screen to chart gross sales.
 */
package com.squareup.salesreport

/**
 * Handles selecting gross sales
 */
internal class SelectGrossSalesAction(
  private val screen: SalesReportScreen
) : Function0<Unit> {
  /**
   * Each call sends the GROSS_SALES selection.
   */
  override fun invoke() {
    screen.onEvent(SalesReportScreen.SalesReportEvent.SelectChartSalesType(
        SalesReportState.ChartSalesSelection.GROSS_SALES))
  }
}
