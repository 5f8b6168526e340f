/*
 * Adds the disputes service binding to the app scope by including the main module and binding the
 * plain interface to its @RealService instance.
 */
package com.squareup.balance.squarecard.disputes.service

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RealService
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module

@ContributesTo(AppScope::class)
@Module(includes = [SquareCardDisputesServiceMainModule::class])
abstract class SquareCardDisputesServiceReleaseModule {
  /**
   * Unqualified requests for SquareCardDisputesService resolve to the real instance, so no other
   * binding for that plain type can exist in this scope.
   */
  @Binds
  abstract fun bindsSquareCardDisputesService(
    @RealService realService: SquareCardDisputesService
  ): SquareCardDisputesService
}
