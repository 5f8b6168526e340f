/*
 * Supplies the starting sales report state for a given detail level.
 */
package com.squareup.salesreport

import com.squareup.api.salesreport.DetailLevel

interface InitialSalesReportStateProvider {
  fun get(detailLevel: DetailLevel): SalesReportState
}
