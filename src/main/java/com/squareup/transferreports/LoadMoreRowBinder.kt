package com.squareup.transferreports

import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.LoadMore

/**
 * The load-more request fires every time this row is bound, including rebinds.
 */
internal class LoadMoreRowBinder(
  private val runner: TransferReportsDetailLayoutRunner
) : (Int, Any) -> Unit {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    (item as LoadMore)
    // Binding the load-more row asks the screen for the next page.
    runner.screen.onLoadMore()
  }
}
