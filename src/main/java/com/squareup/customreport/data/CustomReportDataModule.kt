/*
 * Binds the real remote report store and repository to their interfaces in the logged-in scope, so
 * whatever injects an interface gets these classes.
 */
package com.squareup.customreport.data

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.customreport.data.service.RemoteCustomReportStore
import com.squareup.dagger.LoggedInScope
import dagger.Binds
import dagger.Module

/** The sales reports' store and repository, over the custom report service. */
@ContributesTo(LoggedInScope::class)
@Module
abstract class CustomReportDataModule {
  /**
   * Remote report requests go through RealRemoteCustomReportStore.
   */
  @Binds abstract fun bindRemoteCustomReportStore(
    store: RealRemoteCustomReportStore
  ): RemoteCustomReportStore

  @Binds abstract fun bindSalesReportRepository(
    repository: RealSalesReportRepository
  ): SalesReportRepository
}
