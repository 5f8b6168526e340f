package com.squareup.salesreport.basic

import com.squareup.customreport.data.ReportConfig

/**
 * This generates a new [ReportConfig] from a copy of [currentReportConfig], based on
 * its end date and time and on the current date and time.
 */
interface NewBasicReportConfigFactory {
  /**
   * The result depends on the current time, so repeated calls can differ.
   */
  fun create(currentReportConfig: ReportConfig): ReportConfig
}
