/*
 * Reports a click on the category count tab to the screen as an event.
 */
package com.squareup.salesreport

import android.view.View

/**
 * Handles category count tab click
 */
internal class CategoryCountTabClick(
  private val screen: SalesReportScreen
) : Function1<View, Unit> {
  /**
   * The clicked view is ignored; every click sends the COUNT selection.
   */
  override fun invoke(view: View) {
    screen.onEvent(SalesReportScreen.SalesReportEvent.SelectCategoryAmountCountTab(
        SalesReportState.GrossCountSelection.COUNT))
  }
}
