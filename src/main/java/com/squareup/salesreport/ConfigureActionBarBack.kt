/*
 * Action bar back callback that sends BackPress, the same event OnScreenBackPress sends.
 */
package com.squareup.salesreport

import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.BackPress

internal class ConfigureActionBarBack(
  private val screen: SalesReportScreen
) : () -> Unit {
  override fun invoke() {
    screen.onEvent(BackPress)
  }
}
