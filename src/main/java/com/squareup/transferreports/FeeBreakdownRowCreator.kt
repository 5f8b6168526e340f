/*
 * Builds a fee breakdown row: it inflates the layout, gives its root the runner's shared layout
 * params and then attaches a FeeBreakdownRowBinder.
 */
package com.squareup.transferreports

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.squareup.cycler.StandardRowSpec
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow

class FeeBreakdownRowCreator(
  private val layoutId: Int,
  private val runner: TransferReportsDetailLayoutRunner
) : Function2<StandardRowSpec.Creator<ReportsRow, ReportsRow, View>, Context, Unit> {

  override fun invoke(
    creator: StandardRowSpec.Creator<ReportsRow, ReportsRow, View>,
    context: Context
  ) {
    val view = View.inflate(context, layoutId, null)
    creator.view = view
    (creator.view as ViewGroup).layoutParams = runner.layoutParams
    creator.bind(FeeBreakdownRowBinder(creator, runner))
  }
}
