/*
 * Sends a sales report payload to the print spooler once for each enabled printer station with the
 * receipts role, all under one localized job title. canPrintSalesReport lets callers check first
 * whether any such station exists, because print simply enqueues nothing when there is none.
 */
package com.squareup.salesreport.print

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.print.PrintSpooler
import com.squareup.print.PrinterStation.Role.RECEIPTS
import com.squareup.print.PrinterStations
import com.squareup.salesreport.print.impl.R
import com.squareup.util.Res
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class RealSalesReportPrintingDispatcher @Inject constructor(
  private val printSpooler: PrintSpooler,
  private val printerStations: PrinterStations,
  private val res: Res
) : SalesReportPrintingDispatcher {

  companion object {
    /**
     * Source tag passed with every enqueued sales report job.
     */
    private const val PRINT_JOB_SOURCE = "SalesReport"
  }

  override fun canPrintSalesReport(): Boolean =
    printerStations.hasEnabledStationsForAnyRoleIn(RECEIPTS)

  override fun print(salesReportPayload: SalesReportPayload) {
    val printJobTitle = res.getString(R.string.sales_report_print_job_title)

    // Each enabled receipts station gets its own job carrying the same payload and title.
    printerStations.getEnabledStationsFor(RECEIPTS)
        .forEach { printSpooler.enqueueForPrint(it, salesReportPayload, printJobTitle, PRINT_JOB_SOURCE) }
  }
}
