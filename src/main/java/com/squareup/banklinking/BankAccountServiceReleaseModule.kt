/*
 * Contributes an app-scope binding so that the RealService-qualified service is injected wherever
 * an unqualified BankAccountService is requested.
 */
package com.squareup.banklinking

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RealService
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module

@Module(includes = [BankAccountServiceMainModule::class])
@ContributesTo(AppScope::class)
abstract class BankAccountServiceReleaseModule {
  @Binds
  abstract fun bindBankAccountService(
    @RealService realService: BankAccountService
  ): BankAccountService
}
