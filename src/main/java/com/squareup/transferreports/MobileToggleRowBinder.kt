/*
 * Binds the mobile toggle row: the creator's view is cast to a RadioGroup and passed, with the
 * row's checkedButtonType, to the runner's setToggles.
 */
package com.squareup.transferreports

import android.view.View
import android.widget.RadioGroup
import com.squareup.cycler.StandardRowSpec
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.MobileToggleRow

internal class MobileToggleRowBinder(
  private val runner: TransferReportsDetailLayoutRunner,
  private val creator: StandardRowSpec.Creator<ReportsRow, ReportsRow, View>
) : (Int, Any) -> Unit {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    // Any item that is not a MobileToggleRow throws ClassCastException here.
    val toggleRow = item as MobileToggleRow
    runner.setToggles(creator.view as RadioGroup, toggleRow.checkedButtonType)
  }
}
