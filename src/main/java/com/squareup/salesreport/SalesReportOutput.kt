package com.squareup.salesreport

/**
 * Four sales report output values. Their declaration order sets each value's ordinal.
 */
enum class SalesReportOutput {
  EXIT,
  SHOW_FEE_TUTORIAL,
  VIEWING_REPORT,
  NOT_VIEWING_REPORT
}
