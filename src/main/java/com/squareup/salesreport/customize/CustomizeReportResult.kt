/*
 * Models two outcomes: one carrying a report configuration, and one singleton carrying no data.
 */
package com.squareup.salesreport.customize

import com.squareup.customreport.data.ReportConfig

sealed class CustomizeReportResult {
  data class ReportConfigChanged(val reportConfig: ReportConfig) : CustomizeReportResult()
  object ReportConfigUnchanged : CustomizeReportResult()
}
