/*
 * Supplies one app-wide SavingsService built by the authenticated ServiceCreator, and tags it
 * @RealService so other bindings can ask for this exact instance.
 */
package com.squareup.balance.savings.service

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
object SavingsServiceMainModule {
  @SingleIn(AppScope::class)
  @RealService
  @Provides
  fun provideRealSavingsService(@RetrofitAuthenticated serviceCreator: ServiceCreator): SavingsService {
    return serviceCreator.create(SavingsService::class.java)
  }
}
