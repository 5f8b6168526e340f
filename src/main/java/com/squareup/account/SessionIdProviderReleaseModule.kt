/*
 * Binds AccountStatusCacheSessionTokenProvider as the app-scoped SessionIdPIIProvider, so
 * injecting that interface returns the provider.
 */
package com.squareup.account

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module

/** Binds [AccountStatusCacheSessionTokenProvider] as the [SessionIdPIIProvider]. */
@Module
@ContributesTo(AppScope::class)
internal abstract class SessionIdProviderReleaseModule {
  @Binds
  abstract fun bindSessionIdProvider(
    accountStatusCacheSessionTokenProvider: AccountStatusCacheSessionTokenProvider
  ): SessionIdPIIProvider
}
