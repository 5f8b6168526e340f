/*
 * Binds SalesReportBackButton as the implementation supplied wherever a
 * SalesReportBackButtonConfig is injected.
 */
package com.squareup.salesreport

import com.squareup.salesreport.util.SalesReportBackButton
import com.squareup.salesreport.util.SalesReportBackButtonConfig
import dagger.Binds
import dagger.Module

@Module abstract class SalesReportBackButtonModule {
  @Binds abstract fun provideBackButtonConfig(
    backButton: SalesReportBackButton
  ): SalesReportBackButtonConfig
}
