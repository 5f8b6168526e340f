/*
 * Supplies the real, authenticated network implementation of the balance activity service to the
 * app-wide dependency graph.
 */
package com.squareup.balance.activity.service

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.balance.activity.data.service.BalanceActivityService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
object BalanceActivityServiceMainModule {

  @Provides
  @SingleIn(AppScope::class)
  @RealService
  fun provideRealBalanceActivityService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): BalanceActivityService {
    return serviceCreator.create(BalanceActivityService::class.java)
  }
}
