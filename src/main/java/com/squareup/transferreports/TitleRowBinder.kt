/*
 * Binds all three title row kinds: each kind maps to a view id and an uppercase string resource.
 * The id goes on the row's root layout, and the text, read from the runner's resources, goes to
 * the title view that the creator looked up once.
 */
package com.squareup.transferreports

import android.view.View
import android.widget.LinearLayout
import com.squareup.cycler.StandardRowSpec
import com.squareup.marketfont.MarketTextView
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.TitleRow
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.TitleRow.DepositTitleRow
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.TitleRow.MobileCardPaymentsTitleRow
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.TitleRow.SummaryTitleRow
import com.squareup.transferreports.impl.R

// Gives each title row its own view id and title text.
class TitleRowBinder(
  private val creator: StandardRowSpec.Creator<ReportsRow, ReportsRow, View>,
  private val runner: TransferReportsDetailLayoutRunner,
  private val titleView: MarketTextView
) : Function2<Int, ReportsRow, Unit> {

  override fun invoke(
    index: Int,
    row: ReportsRow
  ) {
    val titleRow = row as TitleRow
    // This when is an expression with no else branch, so it must cover every TitleRow kind, and a
    // new kind needs a branch here; for example, DepositTitleRow yields the deposit_title id and
    // the deposit uppercase string.
    val (rowId, stringId) = when (titleRow) {
      SummaryTitleRow -> R.id.summary_title to R.string.deposits_report_summary_uppercase
      DepositTitleRow -> R.id.deposit_title to R.string.deposits_report_deposit_uppercase
      MobileCardPaymentsTitleRow -> R.id.card_payments_title to
          R.string.deposits_report_card_payments_in_deposit_uppercase
    }
    val view = creator.view as LinearLayout
    // The id is set on every bind, so a recycled view takes the id of the title kind it now shows.
    view.id = rowId
    runner.updateTitle(
        titleView, runner.res.getText(stringId)
    )
  }
}
