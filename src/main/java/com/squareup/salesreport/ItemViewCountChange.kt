/*
 * Callback that sends ChangeItemViewCount with the count fixed at construction, so each item
 * view-count option needs its own instance.
 */
package com.squareup.salesreport

import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.ChangeItemViewCount
import com.squareup.salesreport.SalesReportState.ViewCount

internal class ItemViewCountChange(
  private val screen: SalesReportScreen,
  private val count: ViewCount
) : () -> Unit {
  override fun invoke() {
    screen.onEvent(ChangeItemViewCount(count))
  }
}
