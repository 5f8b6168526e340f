/*
 * Binds a date-time row: the item is cast to DateTimeRow and the runner writes its send date into
 * the creator's view, cast to MessageView.
 */
package com.squareup.transferreports

import android.view.View
import com.squareup.cycler.StandardRowSpec
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.DateTimeRow
import com.squareup.widgets.MessageView

internal class DateTimeRowBinder(
  private val runner: TransferReportsDetailLayoutRunner,
  private val creator: StandardRowSpec.Creator<ReportsRow, ReportsRow, View>
) : (Int, Any) -> Unit {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    // Any item that is not a DateTimeRow throws ClassCastException here.
    val dateTimeRow = item as DateTimeRow
    runner.setDateTime(creator.view as MessageView, dateTimeRow.sendDate)
  }
}
