/*
 * Creates the load-more row by inflating its layout with no parent and attaching a
 * LoadMoreRowBinder, which calls the screen's onLoadMore whenever the row is bound.
 */
package com.squareup.transferreports

import android.content.Context
import android.view.View
import com.squareup.cycler.StandardRowSpec
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow
import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.LoadMore

internal class LoadMoreRowCreator(
  private val layoutId: Int,
  private val runner: TransferReportsDetailLayoutRunner
) : (StandardRowSpec.Creator<ReportsRow, LoadMore, View>, Context) -> Unit {
  override fun invoke(
    creator: StandardRowSpec.Creator<ReportsRow, LoadMore, View>,
    context: Context
  ) {
    creator.view = View.inflate(context, layoutId, null)
    // Only the runner is passed, because this row shows no item data.
    creator.bind(LoadMoreRowBinder(runner))
  }
}
