/*
 * Binds a tablet card row: the item is cast to TabletCardRow, and the creator's view, which must
 * be a LinearLayout, goes to the runner's addCardRowForTablet.
 */
package com.squareup.transferreports

import android.view.View
import android.widget.LinearLayout
import com.squareup.cycler.StandardRowSpec
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.TabletCardRow

internal class TabletCardRowBinder(
  private val runner: TransferReportsDetailLayoutRunner,
  private val creator: StandardRowSpec.Creator<ReportsRow, ReportsRow, View>
) : (Int, Any) -> Unit {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    val cardRow = item as TabletCardRow
    // The call passes both collected money and net total money, where the mobile card row passes a
    // single money value.
    runner.addCardRowForTablet(
        creator.view as LinearLayout,
        cardRow.type,
        cardRow.title,
        cardRow.subtitle,
        cardRow.collectedMoney,
        cardRow.netTotalMoney,
        cardRow.hasSplitTender)
  }
}
