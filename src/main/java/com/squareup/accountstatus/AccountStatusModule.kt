package com.squareup.accountstatus

import com.squareup.user.MaybeUserId
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.user.MaybeMerchantToken
import dagger.Binds
import dagger.Module
import dagger.Provides

/** The account status kept through the sign-in cache and read through [AccountStatusProvider]. */
@Module
@ContributesTo(AppScope::class)
abstract class AccountStatusModule {
  @Binds
  abstract fun bindAccountStatusResponseCache(
    cache: LegacyAccountStatusResponseCache
  ): TransitionalAccountStatusResponseCache

  @Binds
  abstract fun bindQuietServerPreferences(
    service: PersistentAccountStatusService
  ): QuietServerPreferences

  @Binds
  abstract fun bindAccountStatusProvider(
    provider: LegacyAccountStatusProvider
  ): AccountStatusProvider

  companion object {
    /** The status the cache holds now: unscoped, so every provider call reads it afresh. */
    @Provides
    fun provideAccountStatusResponse(
      cache: TransitionalAccountStatusResponseCache
    ): AccountStatusResponse = cache.get()

    /** The signed-in merchant's token, null when no one is signed in. */
    @Provides
    @MaybeMerchantToken
    fun provideMaybeMerchantToken(status: AccountStatusResponse): String? =
      status.user?.merchant_token

    /** The signed-in user's id (as `@UserId` gives it), null when no one is signed in. */
    @Provides
    @MaybeUserId
    fun provideMaybeUserId(status: AccountStatusResponse): String? = status.user?.id
  }
}
