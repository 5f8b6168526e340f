/*
 * Renders an overview row into six amount cells, one per figure, fixed when the binder is built:
 * gross sales, transaction count, average sale, net sales, refunds and discount. The index
 * argument is ignored.
 */
package com.squareup.salesreport.util

import com.squareup.salesreport.util.SalesReportRow.OverviewRow
import com.squareup.salesreport.widget.AmountCell

/** Binds an [OverviewRow] to its amount cells. */
internal class OverviewRowBinder(
  private val grossSalesCell: AmountCell,
  private val transactionCountCell: AmountCell,
  private val averageSaleCell: AmountCell,
  private val netSalesCell: AmountCell,
  private val refundsCell: AmountCell,
  private val discountCell: AmountCell
) : (Int, OverviewRow) -> Unit {

  override fun invoke(
    index: Int,
    overviewRow: OverviewRow
  ) {
    // Each call re-renders all six cells, so a cell only ever shows the most recently bound row.
    grossSalesCell.render(overviewRow.grossSales)
    transactionCountCell.render(overviewRow.transactionCount)
    averageSaleCell.render(overviewRow.averageSale)
    netSalesCell.render(overviewRow.netSales)
    refundsCell.render(overviewRow.refunds)
    discountCell.render(overviewRow.discount)
  }

}
