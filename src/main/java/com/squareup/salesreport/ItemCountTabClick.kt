/*
 * Reports a click on the item count tab to the screen as an event.
 */
package com.squareup.salesreport

import android.view.View

/**
 * Handles item count tab click
 */
internal class ItemCountTabClick(
  private val screen: SalesReportScreen
) : Function1<View, Unit> {
  /**
   * The view is unused; each click sends COUNT.
   */
  override fun invoke(view: View) {
    screen.onEvent(SalesReportScreen.SalesReportEvent.SelectItemGrossCountTab(
        SalesReportState.GrossCountSelection.COUNT))
  }
}
