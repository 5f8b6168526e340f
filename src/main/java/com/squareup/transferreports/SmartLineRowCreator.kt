/*
 * Creates deposit breakdown rows. The layout must inflate to a SmartLineRow, which gets the
 * runner's shared layoutParams before a DepositBreakdownRowBinder is attached to fill its title
 * and value.
 */
package com.squareup.transferreports

import android.content.Context
import android.view.View
import com.squareup.cycler.StandardRowSpec
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow
import com.squareup.ui.account.view.SmartLineRow

internal class SmartLineRowCreator(
  private val layoutId: Int,
  private val runner: TransferReportsDetailLayoutRunner
) : (StandardRowSpec.Creator<ReportsRow, ReportsRow, View>, Context) -> Unit {
  override fun invoke(
    creator: StandardRowSpec.Creator<ReportsRow, ReportsRow, View>,
    context: Context
  ) {
    creator.view = View.inflate(context, layoutId, null)
    (creator.view as SmartLineRow).layoutParams = runner.layoutParams

    // The runner is used here only for layout params; the binder needs just the creator.
    creator.bind(DepositBreakdownRowBinder(creator))
  }
}
