/*
 * Back-press callback that sends BackPress, the same event ConfigureActionBarBack sends.
 */
package com.squareup.salesreport

import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.BackPress

internal class OnScreenBackPress(private val screen: SalesReportScreen) : () -> Unit {
  override fun invoke() {
    screen.onEvent(BackPress)
  }
}
