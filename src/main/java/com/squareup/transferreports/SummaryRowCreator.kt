/*
 * Creates summary rows typed to SummaryRow. It inflates the layout with no parent, applies the
 * runner's layoutParams to the SmartLineRow, and attaches a SummaryRowBinder.
 */
package com.squareup.transferreports

import android.content.Context
import android.view.View
import com.squareup.cycler.StandardRowSpec
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.SummaryRow
import com.squareup.ui.account.view.SmartLineRow

internal class SummaryRowCreator(
  private val layoutId: Int,
  private val runner: TransferReportsDetailLayoutRunner
) : (StandardRowSpec.Creator<ReportsRow, SummaryRow, View>, Context) -> Unit {
  override fun invoke(
    creator: StandardRowSpec.Creator<ReportsRow, SummaryRow, View>,
    context: Context
  ) {
    creator.view = View.inflate(context, layoutId, null)
    (creator.view as SmartLineRow).layoutParams = runner.layoutParams

    // SummaryRowBinder takes the creator first and the runner second, the reverse of the order the
    // other binders use.
    creator.bind(SummaryRowBinder(creator, runner))
  }
}
