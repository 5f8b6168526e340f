package com.squareup.salesreport.basic

import com.squareup.customreport.data.ReportConfig

/**
 * This holds the user's state of the [ReportConfig] in the sales report.
 */
interface BasicSalesReportConfigRepository {
  /**
   * Never returns null, unlike the store's get, so callers need no fallback.
   */
  fun get(): ReportConfig
  fun set(reportConfig: ReportConfig)
}
