/*
 * Fills a fee breakdown row with the fee's name and value, and makes the whole row call the
 * runner's fee view action through a debounced click listener.
 */
package com.squareup.transferreports

import android.view.View
import android.widget.TextView
import com.squareup.cycler.StandardRowSpec
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.FeeBreakdownRow
import com.squareup.transferreports.impl.R
import com.squareup.util.Views

class FeeBreakdownRowBinder(
  private val creator: StandardRowSpec.Creator<ReportsRow, ReportsRow, View>,
  private val runner: TransferReportsDetailLayoutRunner
) : Function2<Int, ReportsRow, Unit> {

  override fun invoke(
    index: Int,
    row: ReportsRow
  ) {
    val feeRow = row as FeeBreakdownRow
    // Both text views are looked up inside the row's current view on every bind.
    val titleView = Views.findById<TextView>(creator.view, R.id.title)
    val valueView = Views.findById<TextView>(creator.view, R.id.value)
    titleView.text = feeRow.name
    valueView.text = feeRow.value
    // Each bind sets a new listener, which replaces the old one, so a recycled row holds only one.
    creator.view.setOnClickListener(ViewFeesClickListener(runner))
  }
}
