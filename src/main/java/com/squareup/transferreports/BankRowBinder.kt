/*
 * Fills a bank row's view: the binder casts the row to BankRow and passes the view, bank name and
 * account suffix to the runner's updateBank.
 */
package com.squareup.transferreports

import android.view.View
import com.squareup.cycler.StandardRowSpec
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.BankRow
import com.squareup.widgets.MessageView

class BankRowBinder(
  private val creator: StandardRowSpec.Creator<ReportsRow, ReportsRow, View>,
  private val runner: TransferReportsDetailLayoutRunner
) : Function2<Int, ReportsRow, Unit> {
  override fun invoke(
    index: Int,
    row: ReportsRow
  ) {
    // Only bank rows may be routed here; any other row makes this cast throw.
    val bankRow = row as BankRow
    runner.updateBank(
        creator.view as MessageView, bankRow.bankName, bankRow.bankAccountSuffix)
  }
}
