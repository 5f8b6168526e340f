/*
 * Input to the export flow: report data paired with its config.
 */
package com.squareup.salesreport.export

import com.squareup.customreport.data.ReportConfig
import com.squareup.customreport.data.WithSalesReport

data class ExportReportProps(
  val salesReport: WithSalesReport,
  val reportConfig: ReportConfig
)
