/*
 * Callback that sends ToggleOverviewDetails, switching the top section between the overview and
 * details.
 */
package com.squareup.salesreport

import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.ToggleOverviewDetails

internal class UpdateActionsToggleDetails(private val screen: SalesReportScreen) : () -> Unit {
  override fun invoke() {
    screen.onEvent(ToggleOverviewDetails)
  }
}
