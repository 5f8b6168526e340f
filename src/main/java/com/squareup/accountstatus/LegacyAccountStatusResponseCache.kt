package com.squareup.accountstatus

import com.squareup.account.LogInResponseCache
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.Preferences
import com.squareup.server.account.status.PreferencesRequest
import io.reactivex.Single
import javax.inject.Inject

/** Keeps the account status in the [LogInResponseCache], beside the session token. */
class LegacyAccountStatusResponseCache @Inject constructor(
  private val delegate: LogInResponseCache
) : TransitionalAccountStatusResponseCache {
  override fun init(service: QuietServerPreferences) = delegate.init(service)

  override fun get(): AccountStatusResponse = delegate.canonicalStatus

  /** The session token stays as it is; only the status is replaced. */
  override fun put(status: AccountStatusResponse) =
    delegate.replaceCache(delegate.sessionToken, status)

  override fun clear() = delegate.clearCache()

  override fun onLoggedIn() = delegate.onLoggedIn()

  override fun setPreferences(request: PreferencesRequest): Single<SuccessOrFailure<Preferences>> =
    delegate.setPreferences(request)
}
