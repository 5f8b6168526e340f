/*
 * Dagger bindings for the basic sales report, each resolving an interface to one concrete class.
 */
package com.squareup.salesreport.basic

import dagger.Binds
import dagger.Module

@Module
abstract class BasicSalesReportModule {
  @Binds
  abstract fun bindRealNewBasicReportConfigFactory(
    realNewBasicReportConfigFactory: RealNewBasicReportConfigFactory
  ): NewBasicReportConfigFactory

  /**
   * The repository therefore reads and writes the activity-scoped in-memory store, so its config
   * is held only in memory.
   */
  @Binds
  abstract fun bindInMemoryBasicSalesReportConfigStore(
    inMemoryBasicSalesReportConfigStore: InMemoryBasicSalesReportConfigStore
  ): BasicSalesReportConfigStore

  @Binds
  abstract fun bindPersistedBasicSalesReportConfigRepository(
    persistedBasicSalesReportConfigRepository: PersistedBasicSalesReportConfigRepository
  ): BasicSalesReportConfigRepository
}
