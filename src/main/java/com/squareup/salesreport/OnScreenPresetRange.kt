/*
 * Callback that takes the chosen preset range and sends it to the screen together with the
 * runner's current date.
 */
package com.squareup.salesreport

import com.squareup.customreport.data.RangeSelection.PresetRangeSelection
import com.squareup.salesreport.SalesReportScreen.SalesReportEvent.SelectPredefinedRange

internal class OnScreenPresetRange(
  private val screen: SalesReportScreen,
  private val runner: SalesReportLayoutRunner
) : (PresetRangeSelection) -> Unit {
  override fun invoke(it: PresetRangeSelection) {
    // The date is read from the runner each time the callback runs, not when the callback is
    // built.
    screen.onEvent(SelectPredefinedRange(it, runner.getCurrentDate()))
  }
}
