/*
 * Callback that sends ChangeCategoryViewCount to the screen. The count is fixed at construction,
 * so each view-count option needs its own instance.
 */
package com.squareup.salesreport

import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.ChangeCategoryViewCount
import com.squareup.salesreport.SalesReportState.ViewCount

internal class CategoryViewCountChange(
  private val screen: SalesReportScreen,
  private val count: ViewCount
) : () -> Unit {
  override fun invoke() {
    screen.onEvent(ChangeCategoryViewCount(count))
  }
}
