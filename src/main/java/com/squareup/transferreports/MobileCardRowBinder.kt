/*
 * Binds a mobile card row: the item is cast to MobileCardRow, and the creator's SmartLineRow goes
 * to the runner's addCardRowForMobile with the row's type, title, subtitle, money and split-tender
 * flag.
 */
package com.squareup.transferreports

import android.view.View
import com.squareup.cycler.StandardRowSpec
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.MobileCardRow
import com.squareup.ui.account.view.SmartLineRow

internal class MobileCardRowBinder(
  private val runner: TransferReportsDetailLayoutRunner,
  private val creator: StandardRowSpec.Creator<ReportsRow, ReportsRow, View>
) : (Int, Any) -> Unit {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    val cardRow = item as MobileCardRow
    runner.addCardRowForMobile(
        creator.view as SmartLineRow,
        cardRow.type,
        cardRow.title,
        cardRow.subtitle,
        cardRow.money,
        cardRow.hasSplitTender)
  }
}
