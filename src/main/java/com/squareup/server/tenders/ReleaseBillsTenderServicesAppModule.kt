/*
 * Dagger module for the app scope that builds the store-and-forward bill Retrofit service through
 * the authenticated ServiceCreator.
 */
package com.squareup.server.tenders

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.bills.StoreAndForwardBillService
import dagger.Module
import dagger.Provides

@ContributesTo(AppScope::class)
@Module
object ReleaseBillsTenderServicesAppModule {

  /**
   * SingleIn makes every injection in the app scope share one created service instead of creating
   * a new one per injection.
   */
  @SingleIn(AppScope::class)
  @Provides
  fun provideStoreAndForwardBillService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): StoreAndForwardBillService = serviceCreator.create(StoreAndForwardBillService::class.java)
}
