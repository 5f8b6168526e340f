/*
 * Adapts PersistentAccountStatusService to AccountStatusProvider, and chooses the form of latest()
 * by whether a session is open when latest() is called.
 */
package com.squareup.accountstatus

import com.squareup.account.LoggedInStatusProvider
import com.squareup.account.SessionIdPIIProvider
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.PreferencesRequest
import com.squareup.util.Optional
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

/** The account status as [PersistentAccountStatusService] keeps it. */
class LegacyAccountStatusProvider @Inject constructor(
  private val delegate: PersistentAccountStatusService,
  private val sessionTokenProvider: SessionIdPIIProvider,
  private val loggedInStatusProvider: LoggedInStatusProvider
) : AccountStatusProvider {
  /** Signed out, there is no status: an empty value, then each status once signed in. */
  override fun latest(): Observable<Optional<AccountStatusResponse>> =
    if (loggedInStatusProvider.isLoggedIn) {
      delegate.accountStatusResponse().map { Optional.of(it) }
    } else {
      // This branch first emits an empty Optional. After that it passes only the statuses that
      // arrive while isLoggedIn is true, and that check is made for each status as it comes.
      Observable.just(Optional.empty<AccountStatusResponse>()).concatWith(
        delegate.accountStatusResponse().filter { loggedInStatusProvider.isLoggedIn }.map { Optional.of(it) }
      )
    }

  /**
   * The token is read when fetch is called.
   */
  override fun fetch(): Single<SuccessOrFailure<AccountStatusResponse>> =
    delegate.observeStatus(sessionTokenProvider.sessionIdPII)

  override fun maybeUpdatePreferences(request: PreferencesRequest) {
    // Subscribing starts the request, and the caller gets no result back.
    delegate.setPreferences(request).subscribe()
  }
}
