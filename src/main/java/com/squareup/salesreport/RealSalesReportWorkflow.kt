package com.squareup.salesreport

import com.squareup.salesreport.SalesReportState.TopSectionState
import com.squareup.salesreport.SalesReportState.TopSectionState.SALES_DETAILS
import com.squareup.salesreport.SalesReportState.TopSectionState.SALES_OVERVIEW

/**
 * This when must be exhaustive, so a new TopSectionState constant will not compile until it is
 * handled here.
 */
private fun TopSectionState.toggle() = when(this) {
  SALES_OVERVIEW -> SALES_DETAILS
  SALES_DETAILS -> SALES_OVERVIEW
}
