/*
 * Reports a click on the category gross tab to the screen as an event.
 */
package com.squareup.salesreport

import android.view.View

/**
 * Handles category Gross tab click
 */
internal class CategoryGrossTabClick(
  private val screen: SalesReportScreen
) : Function1<View, Unit> {
  /**
   * The clicked view is ignored; every click sends the GROSS selection.
   */
  override fun invoke(view: View) {
    screen.onEvent(SalesReportScreen.SalesReportEvent.SelectCategoryAmountCountTab(
        SalesReportState.GrossCountSelection.GROSS))
  }
}
