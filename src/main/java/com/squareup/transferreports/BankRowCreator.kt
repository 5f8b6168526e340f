/*
 * Builds a bank row by inflating the layout without a parent, storing it as the creator's view and
 * attaching a BankRowBinder that fills it on each bind.
 */
package com.squareup.transferreports

import android.content.Context
import android.view.View
import com.squareup.cycler.StandardRowSpec
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow

class BankRowCreator(
  private val layoutId: Int,
  private val runner: TransferReportsDetailLayoutRunner
) : Function2<StandardRowSpec.Creator<ReportsRow, ReportsRow, View>, Context, Unit> {

  override fun invoke(
    creator: StandardRowSpec.Creator<ReportsRow, ReportsRow, View>,
    context: Context
  ) {
    val view = View.inflate(context, layoutId, null)
    // The binder reads creator.view each time it runs, so the view is stored before binding.
    creator.view = view
    creator.bind(BankRowBinder(creator, runner))
  }
}
