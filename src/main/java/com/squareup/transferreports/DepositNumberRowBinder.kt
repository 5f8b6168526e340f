/*
 * Shows a deposit number: the row's token gets a leading hash sign and is passed, with the row's
 * view, to the runner's updateDepositNumber.
 */
package com.squareup.transferreports

import android.view.View
import com.squareup.cycler.StandardRowSpec
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.DepositNumberRow
import com.squareup.widgets.MessageView

class DepositNumberRowBinder(
  private val creator: StandardRowSpec.Creator<ReportsRow, ReportsRow, View>,
  private val runner: TransferReportsDetailLayoutRunner
) : Function2<Int, ReportsRow, Unit> {
  override fun invoke(
    index: Int,
    row: ReportsRow
  ) {
    // Only deposit number rows may be routed here; any other row makes this cast throw.
    val depositNumberRow = row as DepositNumberRow
    val token = depositNumberRow.token
    // For a token abc the runner receives #abc.
    runner.updateDepositNumber(creator.view as MessageView, "#$token")
  }
}
