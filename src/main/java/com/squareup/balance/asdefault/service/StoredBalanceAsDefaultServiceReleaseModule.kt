/*
 * In the app scope, binds the unqualified StoredBalanceAsDefaultService to the RealService
 * instance supplied by the included main module.
 */
package com.squareup.balance.asdefault.service

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RealService
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module

@Module(includes = [StoredBalanceAsDefaultServiceMainModule::class])
@ContributesTo(AppScope::class)
abstract class StoredBalanceAsDefaultServiceReleaseModule {

  /**
   * Binds creates no new instance: injecting the plain type yields the RealService singleton.
   */
  @Binds
  abstract fun bindsBalanceActivityService(
    @RealService realService: StoredBalanceAsDefaultService
  ): StoredBalanceAsDefaultService
}
