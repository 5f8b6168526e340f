/*
 * Reports a click on the item gross tab to the screen as an event.
 */
package com.squareup.salesreport

import android.view.View

/**
 * Handles item Gross tab click
 */
internal class ItemGrossTabClick(
  private val screen: SalesReportScreen
) : Function1<View, Unit> {
  /**
   * The view is unused; each click sends GROSS.
   */
  override fun invoke(view: View) {
    screen.onEvent(SalesReportScreen.SalesReportEvent.SelectItemGrossCountTab(
        SalesReportState.GrossCountSelection.GROSS))
  }
}
