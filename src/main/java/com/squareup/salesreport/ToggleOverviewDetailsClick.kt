package com.squareup.salesreport

import android.view.View

/**
 * Handles clicks on the button to expand details from an overview row
 */
internal class ToggleOverviewDetailsClick(
  private val screen: SalesReportScreen
) : Function1<View, Unit> {
  /**
   * Sends a toggle, so repeated clicks alternate rather than always expanding.
   */
  override fun invoke(view: View) {
    screen.onEvent(SalesReportScreen.SalesReportEvent.ToggleOverviewDetails)
  }
}
