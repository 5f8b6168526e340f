/*
 * Dagger module supplying RealSalesReportAnalytics wherever SalesReportAnalytics is injected.
 */
package com.squareup.salesreport.analytics

import dagger.Binds
import dagger.Module

@Module
abstract class SalesReportAnalyticsModule {

  @Binds
  abstract fun bindSalesReportAnalytics(analytics: RealSalesReportAnalytics): SalesReportAnalytics
}
