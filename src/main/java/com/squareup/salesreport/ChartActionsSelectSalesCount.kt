/*
 * Callback that asks the screen to chart SALES_COUNT by sending SelectChartSalesType. The
 * selection is fixed, so it ignores any current chart state.
 */
package com.squareup.salesreport

import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.SelectChartSalesType
import com.squareup.salesreport.SalesReportState.ChartSalesSelection.SALES_COUNT

internal class ChartActionsSelectSalesCount(
  private val screen: SalesReportScreen
) : () -> Unit {
  override fun invoke() {
    screen.onEvent(SelectChartSalesType(SALES_COUNT))
  }
}
