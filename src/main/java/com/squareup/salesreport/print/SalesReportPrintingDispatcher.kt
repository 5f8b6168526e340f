package com.squareup.salesreport.print

/** Prints sales reports on the printers that take receipts. */
interface SalesReportPrintingDispatcher {
  /** Whether any printer would take the report. */
  fun canPrintSalesReport(): Boolean

  fun print(salesReportPayload: SalesReportPayload)
}
