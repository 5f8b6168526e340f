/*
 * Binds the default report config provider, the basic report config policy and the initial state
 * provider interfaces to their real implementations, so injecting any of these interfaces yields
 * the matching real class.
 */
package com.squareup.salesreport

import com.squareup.salesreport.util.BasicReportConfigPolicy
import com.squareup.salesreport.util.RealBasicReportConfigPolicy
import dagger.Binds
import dagger.Module

@Module
abstract class InitialSalesReportStateProviderModule {
  @Binds abstract fun bindRealDefaultReportConfigProvider(
    realDefaultReportConfigProvider: RealDefaultReportConfigProvider
  ): DefaultReportConfigProvider

  @Binds abstract fun bindRealBasicReportConfigPolicy(
    realDefaultReportConfigProvider: RealBasicReportConfigPolicy
  ): BasicReportConfigPolicy

  @Binds abstract fun bindRealInitialSalesReportStateProvider(
    realInitialSalesReportStateProvider: RealInitialSalesReportStateProvider
  ): InitialSalesReportStateProvider
}
