package com.squareup.salesreport.detailed

import com.squareup.customreport.data.ReportConfig

/**
 * Provides a [ReportConfig] initialized for the detailed sales report workflow.
 */
interface DetailedSalesReportConfigRepository {
  fun get(): ReportConfig
}
