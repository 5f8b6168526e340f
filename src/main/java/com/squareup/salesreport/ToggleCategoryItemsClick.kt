package com.squareup.salesreport

import android.view.View

/**
 * Handles clicks on expanding or collapsing category items
 */
internal class ToggleCategoryItemsClick(
  private val screen: SalesReportScreen,
  private val index: Int
) : Function1<View, Unit> {
  /**
   * Sends the index fixed at construction; the clicked view's position is never consulted.
   */
  override fun invoke(view: View) {
    screen.onEvent(SalesReportScreen.SalesReportEvent.ToggleShowingItemsForCategory(index))
  }
}
