/*
 * Keeps the signed-in state through the account caches: a session counts as open exactly while the
 * token the session provider reads is non-empty. init loads both caches and, if a session
 * survived, identifies its user to the corrupt-queue recorder and analytics. loggedIn stores the
 * token and status and then identifies the user in the same way. forceLogout asks the server to
 * end the session, clears the cache for a reason mapped from the logout reason, clears the
 * analytics user and emits on the logging-out stream. loggedIn and forceLogout are confined to the
 * main thread.
 */
package com.squareup.account

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.account.accountservice.ClearCacheReason
import com.squareup.accountstatus.PersistentAccountStatusService
import com.squareup.analytics.Analytics
import com.squareup.analytics.common.AnalyticsEnvironment
import com.squareup.queue.CorruptQueueRecorder
import com.squareup.server.account.LogoutService
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import io.reactivex.Observable
import javax.inject.Inject
import timber.log.Timber

/**
 * The session kept in files (through the account caches): signed in while the cache holds a
 * session token.
 */
internal class FileBackedAuthenticator @Inject constructor(
  private val accountService: PersistentAccountService,
  private val accountStatusService: PersistentAccountStatusService,
  private val analytics: Analytics,
  private val analyticsUpdater: AnalyticsEnvironment,
  private val corruptQueueRecorder: CorruptQueueRecorder,
  private val logoutService: LogoutService,
  private val sessionTokenProvider: SessionIdPIIProvider,
  @Main private val threadEnforcer: ThreadEnforcer
) : LegacyAuthenticator {
  /**
   * A PublishRelay keeps no past value, so subscribers hear only the logouts that happen after
   * they subscribe.
   */
  private val loggingOut = PublishRelay.create<Unit>()

  override fun init() {
    accountService.init()
    accountStatusService.init()
    if (isLoggedIn) identify(accountStatusService.status)
  }

  override val isLoggedIn: Boolean
    get() = sessionTokenProvider.sessionIdPII.isNotEmpty()

  override fun loggedIn(sessionToken: String, response: AccountStatusResponse) {
    threadEnforcer.confine()
    accountService.onLoginResponseReceived(sessionToken, response)
    // Checked again after storing: if the cache did not keep a non-empty token, neither the status
    // service nor analytics is told of a sign-in.
    if (isLoggedIn) {
      accountStatusService.onLoggedIn()
      identify(response)
    }
  }

  override fun forceLogout(reason: LogoutReason) {
    threadEnforcer.confine()
    val sessionToken = sessionTokenProvider.sessionIdPII
    // Nothing is sent without a token, and no server logout is sent for an expired session.
    if (sessionToken.isNotEmpty() && reason !is LogoutReason.SessionExpired) {
      // The server's answer changes nothing here: the local session ends either way.
      logoutService.logout(LogoutService.LogoutBody(sessionToken, reason.javaClass.simpleName))
        .successOrFailure()
        .subscribe({}, { Timber.d(it, "Logout call failed") })
    }
    // This runs whether or not the server call was made. For SwitchingLocation, the cache keeps
    // the new token instead of being emptied.
    accountService.clearCache(reason.toClearCacheReason())
    analyticsUpdater.clearUser()
    loggingOut.accept(Unit)
  }

  override fun onLoggingOut(): Observable<Unit> = loggingOut

  private fun identify(response: AccountStatusResponse) {
    // A response without a user or user token identifies no one. A missing merchant token is sent
    // as an empty string.
    val user = response.user ?: return
    val token = user.token ?: return
    corruptQueueRecorder.setLoggedInUser(token)
    analyticsUpdater.setUser(token, user.merchant_token ?: "", user.locale?.country_code)
  }

  private fun LogoutReason.toClearCacheReason(): ClearCacheReason = when (this) {
    is LogoutReason.SessionExpired -> ClearCacheReason.SessionExpired
    is LogoutReason.SwitchingLocation -> ClearCacheReason.SwitchingSessionToken(sessionToken)
    else -> ClearCacheReason.Default
  }
}
