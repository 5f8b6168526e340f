package com.squareup.salesreport

import com.squareup.api.salesreport.DetailLevel
import com.squareup.customreport.data.ReportConfig

/**
 * Provides a single function to retrieve a default [ReportConfig] for a [DetailLevel].
 */
interface DefaultReportConfigProvider {
  /**
   * Returns the config that a new report of this detail level starts from.
   */
  fun get(detailLevel: DetailLevel): ReportConfig
}
