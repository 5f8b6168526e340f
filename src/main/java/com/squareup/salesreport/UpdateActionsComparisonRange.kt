/*
 * Callback that sends SelectComparisonRange for the comparison range fixed at construction, so
 * each range option needs its own instance.
 */
package com.squareup.salesreport

import com.squareup.customreport.data.ComparisonRange
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.SelectComparisonRange

internal class UpdateActionsComparisonRange(
  private val screen: SalesReportScreen,
  private val range: ComparisonRange
) : () -> Unit {
  override fun invoke() {
    screen.onEvent(SelectComparisonRange(range))
  }
}
