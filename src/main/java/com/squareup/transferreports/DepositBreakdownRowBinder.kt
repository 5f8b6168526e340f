/*
 * Fills a SmartLineRow with one deposit breakdown entry: the row's name becomes the title, and its
 * value is shown in the marin dark gray colour.
 */
package com.squareup.transferreports

import android.view.View
import com.squareup.cycler.StandardRowSpec
import com.squareup.marin.R
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow
import com.squareup.ui.account.view.SmartLineRow

internal class DepositBreakdownRowBinder(
  private val creator: StandardRowSpec.Creator<ReportsRow, ReportsRow, View>
) : (Int, Any) -> Unit {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    // Each setter below casts creator.view again, so a view that is not a SmartLineRow fails on
    // the first cast.
    val depositDetailRow = item as ReportsRow.DepositBreakdownRow
    (creator.view as SmartLineRow).titleText = depositDetailRow.name
    (creator.view as SmartLineRow).setValueText(depositDetailRow.value)
    (creator.view as SmartLineRow).setValueColor(R.color.marin_dark_gray)
    (creator.view as SmartLineRow).setValueVisible(true)
  }
}
