/*
 * Contract for the sales report workflow runner, which is registered and looked up by its class
 * name and started with props.
 */
package com.squareup.reports.applet.sales.v2

import com.squareup.container.PosWorkflowRunner
import com.squareup.salesreport.SalesReportOutput
import com.squareup.salesreport.SalesReportProps

interface SalesReportWorkflowRunner : PosWorkflowRunner<SalesReportOutput> {
  companion object {
    val NAME: String = SalesReportWorkflowRunner::class.java.name
  }

  fun startWorkflow(salesReportProps: SalesReportProps)
}
