package com.squareup.transferreports

import com.squareup.cycler.StandardRowSpec
import com.squareup.marin.R
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow
import com.squareup.ui.account.view.SmartLineRow

internal class DepositBreakdownRowBinder(
  private val creator: StandardRowSpec.Creator<*>
) : (Int, Any) -> Unit {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    // Throws ClassCastException for any other row type.
    val depositDetailRow = item as ReportsRow.DepositBreakdownRow
    (creator.view as SmartLineRow).titleText = depositDetailRow.name
    (creator.view as SmartLineRow).valueText = depositDetailRow.value
    (creator.view as SmartLineRow).setValueColor(R.color.marin_dark_gray)
    (creator.view as SmartLineRow).isValueVisible = true
  }
}
