/*
 * Creates mobile card rows. It inflates the layout with no parent, gives the SmartLineRow the
 * runner's shared layoutParams, and attaches a MobileCardRowBinder that fills the row on each
 * bind.
 */
package com.squareup.transferreports

import android.content.Context
import android.view.View
import com.squareup.cycler.StandardRowSpec
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow
import com.squareup.ui.account.view.SmartLineRow

internal class MobileCardRowCreator(
  private val layoutId: Int,
  private val runner: TransferReportsDetailLayoutRunner
) : (StandardRowSpec.Creator<ReportsRow, ReportsRow, View>, Context) -> Unit {
  override fun invoke(
    creator: StandardRowSpec.Creator<ReportsRow, ReportsRow, View>,
    context: Context
  ) {
    // A view inflated with a null parent keeps no layout params from its layout, so the next line
    // sets them from the runner.
    creator.view = View.inflate(context, layoutId, null)
    (creator.view as SmartLineRow).layoutParams = runner.layoutParams

    creator.bind(MobileCardRowBinder(runner, creator))
  }
}
