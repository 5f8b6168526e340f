/*
 * Builds the real StoredBalanceAsDefaultService from the authenticated ServiceCreator and
 * qualifies it as RealService.
 */
package com.squareup.balance.asdefault.service

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

/**
 * Provides the [RealService] implementation of the [StoredBalanceAsDefaultService].
 */
@Module
object StoredBalanceAsDefaultServiceMainModule {
  /**
   * SingleIn(AppScope) keeps one instance per app-scoped component, so create() runs once there.
   */
  @SingleIn(AppScope::class)
  @Provides
  @RealService
  fun provideRealStoredBalanceAsDefaultService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): StoredBalanceAsDefaultService {
    return serviceCreator.create(StoredBalanceAsDefaultService::class.java)
  }
}
