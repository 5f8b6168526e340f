package com.squareup.accountstatus

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module

/** The account status kept through the sign-in cache and read through [AccountStatusProvider]. */
@Module
@ContributesTo(AppScope::class)
abstract class AccountStatusModule {
  @Binds
  abstract fun bindAccountStatusResponseCache(
    cache: LegacyAccountStatusResponseCache
  ): TransitionalAccountStatusResponseCache

  @Binds
  abstract fun bindAccountStatusProvider(
    provider: LegacyAccountStatusProvider
  ): AccountStatusProvider
}
