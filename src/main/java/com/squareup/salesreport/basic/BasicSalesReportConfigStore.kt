package com.squareup.salesreport.basic

import com.squareup.customreport.data.ReportConfig

interface BasicSalesReportConfigStore {
  /**
   * Overwrites any earlier config; get returns null until this is first called.
   */
  fun set(reportConfig: ReportConfig)
  /**
   * Returns the last configuration set on the store. Returns null if the store has not been
   * configured.
   */
  fun get(): ReportConfig?
}
