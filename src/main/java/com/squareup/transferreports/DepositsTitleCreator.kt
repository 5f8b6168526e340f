/*
 * Builds a title row: it inflates the layout, looks up the title text view once and hands that
 * view to a TitleRowBinder, so later binds reuse it without another lookup.
 */
package com.squareup.transferreports

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.squareup.cycler.StandardRowSpec
import com.squareup.marketfont.MarketTextView
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow
import com.squareup.transferreports.impl.R

class DepositsTitleCreator(
  private val layoutId: Int,
  private val runner: TransferReportsDetailLayoutRunner
) : Function2<StandardRowSpec.Creator<ReportsRow, ReportsRow, View>, Context, Unit> {

  override fun invoke(
    creator: StandardRowSpec.Creator<ReportsRow, ReportsRow, View>,
    context: Context
  ) {
    val view = View.inflate(context, layoutId, null)
    creator.view = view
    // The inflated root must be a LinearLayout for this cast to succeed, and the lookup runs once
    // per created view rather than once per bind.
    val titleView = (creator.view as LinearLayout).findViewById<MarketTextView>(
        R.id.deposits_report_title)
    creator.bind(TitleRowBinder(creator, runner, titleView))
  }
}
