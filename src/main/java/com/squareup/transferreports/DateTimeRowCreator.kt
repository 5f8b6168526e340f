/*
 * Creates a date-time row by inflating the layout with no parent, then attaches a
 * DateTimeRowBinder.
 */
package com.squareup.transferreports

import android.content.Context
import android.view.View
import com.squareup.cycler.StandardRowSpec
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow

internal class DateTimeRowCreator(
  private val layoutId: Int,
  private val runner: TransferReportsDetailLayoutRunner
) : (StandardRowSpec.Creator<ReportsRow, ReportsRow, View>, Context) -> Unit {
  override fun invoke(
    creator: StandardRowSpec.Creator<ReportsRow, ReportsRow, View>,
    context: Context
  ) {
    creator.view = View.inflate(context, layoutId, null)
    // The binder keeps the creator, not the view, so it reads the view set above each time a row
    // is bound.
    creator.bind(DateTimeRowBinder(runner, creator))
  }
}
