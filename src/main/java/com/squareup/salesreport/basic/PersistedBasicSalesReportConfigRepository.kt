/*
 * Reads the basic report config from the store and falls back to the default Basic-level config
 * when the store is empty. The fallback is saved, so later reads return that same value.
 */
package com.squareup.salesreport.basic

import com.squareup.api.salesreport.DetailLevel
import com.squareup.customreport.data.ReportConfig
import com.squareup.salesreport.DefaultReportConfigProvider

import javax.inject.Inject

class PersistedBasicSalesReportConfigRepository @Inject constructor(
  private val basicSalesReportConfigStore: BasicSalesReportConfigStore,
  private val defaultReportConfigProvider: DefaultReportConfigProvider
) : BasicSalesReportConfigRepository {
  override fun get(): ReportConfig {
    // The default goes through set before it is returned, so the provider is only asked while the
    // store still returns null.
    return basicSalesReportConfigStore.get() ?: run {
      defaultReportConfigProvider.get(DetailLevel.Basic).also(::set)
    }
  }

  override fun set(reportConfig: ReportConfig) {
    basicSalesReportConfigStore.set(reportConfig)
  }
}
