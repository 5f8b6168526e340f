/*
 * Provides the real disputes service for the whole app, built by the authenticated ServiceCreator
 * and qualified with @RealService so another module can bind it.
 */
package com.squareup.balance.squarecard.disputes.service

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

@Module
object SquareCardDisputesServiceMainModule {

  /**
   * SingleIn(AppScope) keeps one instance per app component, so the interface is created only
   * once.
   */
  @Provides
  @SingleIn(AppScope::class)
  @RealService
  fun provideRealSquareCardDisputesService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): SquareCardDisputesService = serviceCreator.create(SquareCardDisputesService::class.java)
}
