/*
 * Adds the balance activity service to the app scope by including the main module and exposing its
 * qualified real implementation as the unqualified type.
 */
package com.squareup.balance.activity.service

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RealService
import com.squareup.balance.activity.data.service.BalanceActivityService
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module

@ContributesTo(AppScope::class)
@Module(
  includes = [BalanceActivityServiceMainModule::class]
)
abstract class BalanceActivityServiceReleaseModule {

  @Binds
  abstract fun bindsBalanceActivityService(
    @RealService realService: BalanceActivityService
  ): BalanceActivityService
}
