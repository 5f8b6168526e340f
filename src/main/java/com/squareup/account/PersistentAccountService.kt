/*
 * Exposes account data through a LogInResponseCache and a PersistentAccountStatusService, and
 * fetches AccountService lazily for server calls. Login responses and cache clears are applied to
 * the cache, the delegate and SingleSignOn together, which keeps the session token in SingleSignOn
 * in step with the cached one.
 */
package com.squareup.account

import com.squareup.account.accountservice.AppAccountCache
import com.squareup.account.accountservice.ClearCacheReason
import com.squareup.accountstatus.PersistentAccountStatusService
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.ErrorLoggingCallback
import com.squareup.server.SimpleResponse
import com.squareup.server.account.AccountService
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.singlesignon.ClearSessionReason
import com.squareup.singlesignon.SingleSignOn
import dagger.Lazy
import io.reactivex.Single
import javax.inject.Inject

/**
 * Decorates [AccountService] to provide access to persistent
 * account data.
 */
@SingleIn(AppScope::class)
internal class PersistentAccountService @Inject constructor(
  private val service: Lazy<AccountService>,
  private val cache: LogInResponseCache,
  private val delegate: PersistentAccountStatusService,
  private val singleSignOn: SingleSignOn
) : AppAccountCache {

  /**
   * Read from the cache on every access, not held here.
   */
  val sessionToken: String get() = cache.sessionToken

  /**
   * Hands the status delegate to the cache.
   */
  fun init() = cache.init(delegate)

  /**
   * service.get() builds AccountService only on first use.
   */
  fun reportOutOfBandReader(
    postHack: String
  ): Single<SuccessOrFailure<SimpleResponse>> = service.get().reportOutOfBandReader(postHack)
      .successOrFailure()

  fun refreshAfterProfileUpdate() {
    delegate.status(ErrorLoggingCallback("Profile Updated"))
  }

  override fun clearCache(reason: ClearCacheReason) {
    cache.clearCache()
    delegate.clearCache()

    singleSignOn.updateForCacheClearing(reason)
  }

  fun onLoginResponseReceived(
    sessionToken: String,
    response: AccountStatusResponse
  ) {
    // A null success counts as failure, the same as false, and clears the caches instead of
    // storing the response.
    if (response.success != true) {
      clearCache()
      return
    }

    // The token is stored in the cache and in SingleSignOn before the delegate receives the
    // response.
    cache.replaceCache(sessionToken)
    singleSignOn.setSessionToken(sessionToken)
    delegate.onLoginResponseReceived(response)
  }

  /**
   * SwitchingSessionToken sets the new token, while every other reason clears the session with a
   * matching ClearSessionReason.
   */
  private fun SingleSignOn.updateForCacheClearing(reason: ClearCacheReason) = when (reason) {
    is ClearCacheReason.Default -> clearSessionToken(ClearSessionReason.ClearCache)
    is ClearCacheReason.SessionExpired -> clearSessionToken(ClearSessionReason.SessionExpired)
    is ClearCacheReason.SwitchToDeviceCodeSession -> clearSessionToken(
        ClearSessionReason.SwitchToDeviceCodeSession(
            reason.deviceCode
        )
    )
    is ClearCacheReason.SwitchingSessionToken -> setSessionToken(reason.sessionToken.secretValue)
  }
}
