/*
 * Binds a summary row: the item is cast to SummaryRow, and the creator's SmartLineRow is passed
 * with the summary name to the runner's addSummaryRow.
 */
package com.squareup.transferreports

import android.view.View
import com.squareup.cycler.StandardRowSpec
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.SummaryRow
import com.squareup.ui.account.view.SmartLineRow

internal class SummaryRowBinder(
  private val creator: StandardRowSpec.Creator<ReportsRow, SummaryRow, View>,
  private val runner: TransferReportsDetailLayoutRunner
) : (Int, Any) -> Unit {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    val summaryRow = item as SummaryRow
    (creator.view as SmartLineRow).layoutParams = runner.layoutParams
    // The line above sets the runner's layoutParams again on every bind, even though
    // SummaryRowCreator already set them when the view was created.
    runner.addSummaryRow(creator.view as SmartLineRow, summaryRow.name)
  }
}
