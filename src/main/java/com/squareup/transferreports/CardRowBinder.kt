/*
 * Fills a card row's view: the binder casts the row to CardRow and passes the view, card brand and
 * panSuffix to the runner's setCard.
 */
package com.squareup.transferreports

import android.view.View
import com.squareup.cycler.StandardRowSpec
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.CardRow
import com.squareup.widgets.MessageView

class CardRowBinder(
  private val creator: StandardRowSpec.Creator<ReportsRow, ReportsRow, View>,
  private val runner: TransferReportsDetailLayoutRunner
) : Function2<Int, ReportsRow, Unit> {
  override fun invoke(
    index: Int,
    row: ReportsRow
  ) {
    // Only card rows may be routed here; any other row makes this cast throw.
    val cardRow = row as CardRow
    runner.setCard(creator.view as MessageView, cardRow.cardBrand, cardRow.panSuffix)
  }
}
