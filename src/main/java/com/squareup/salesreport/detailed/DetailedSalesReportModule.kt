/*
 * Dagger module binding DetailedSalesReportConfigRepository to
 * GeneratedDetailedSalesReportConfigRepository, so injectors receive the generated implementation.
 */
package com.squareup.salesreport.detailed

import dagger.Binds
import dagger.Module

@Module
abstract class DetailedSalesReportModule {
  @Binds
  abstract fun bindRealNewBasicReportConfigFactory(
    generatedDetailedSalesReportConfigRepository: GeneratedDetailedSalesReportConfigRepository
  ): DetailedSalesReportConfigRepository
}
