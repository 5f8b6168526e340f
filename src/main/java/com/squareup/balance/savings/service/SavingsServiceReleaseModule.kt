/*
 * Binds the @RealService SavingsService as the unqualified SavingsService, includes the module
 * that builds it, and contributes both to AppScope.
 */
package com.squareup.balance.savings.service

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RealService
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module

@Module(includes = [SavingsServiceMainModule::class])
@ContributesTo(AppScope::class)
abstract class SavingsServiceReleaseModule {
  @Binds
  abstract fun bindsSavingsService(@RealService realService: SavingsService): SavingsService
}
