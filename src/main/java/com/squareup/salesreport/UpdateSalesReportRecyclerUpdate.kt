/*
 * Recycler update that replaces the data with the given rows, turned into a data source, and sets
 * extraItem to Unit.
 */
package com.squareup.salesreport

import com.squareup.cycler.Update
import com.squareup.cycler.toDataSource
import com.squareup.salesreport.util.SalesReportRow

internal class UpdateSalesReportRecyclerUpdate(private val rowList: List<SalesReportRow>) :
  (Update<SalesReportRow>) -> Unit {
  override fun invoke(update: Update<SalesReportRow>) {
    // Rows are captured at construction, so a new instance is needed for each new list of rows.
    update.data = rowList.toDataSource()
    update.extraItem = Unit
  }
}
