/*
 * Holds the last report config in one field, with one instance per activity scope.
 */
package com.squareup.salesreport.basic

import com.squareup.customreport.data.ReportConfig
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn

import javax.inject.Inject

@SingleIn(ActivityScope::class)
class InMemoryBasicSalesReportConfigStore @Inject constructor() : BasicSalesReportConfigStore {
  /**
   * Null means set has never been called; nothing resets it to null.
   */
  private var basicSalesReportConfig: ReportConfig? = null

  override fun set(reportConfig: ReportConfig) {
    basicSalesReportConfig = reportConfig
  }

  override fun get(): ReportConfig? {
    return basicSalesReportConfig
  }
}
