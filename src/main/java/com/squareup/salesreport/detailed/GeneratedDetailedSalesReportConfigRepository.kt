/*
 * Supplies the detailed report's config by delegating to the shared default provider with the
 * Detailed level.
 */
package com.squareup.salesreport.detailed

import com.squareup.api.salesreport.DetailLevel
import com.squareup.customreport.data.ReportConfig
import com.squareup.salesreport.DefaultReportConfigProvider

import javax.inject.Inject

class GeneratedDetailedSalesReportConfigRepository @Inject constructor(
  private val defaultReportConfigProvider: DefaultReportConfigProvider
) : DetailedSalesReportConfigRepository {
  /**
   * Delegates on every call; this class keeps no config of its own.
   */
  override fun get(): ReportConfig = defaultReportConfigProvider.get(DetailLevel.Detailed)
}
