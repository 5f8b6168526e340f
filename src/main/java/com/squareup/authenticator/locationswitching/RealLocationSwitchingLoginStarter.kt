/*
 * Hands a session token for the chosen location over to a fresh login. It stores the token in the
 * in-memory replacement cache, forces a logout whose reason carries the same token, then starts
 * the logged-out activity from the given activity.
 */
package com.squareup.authenticator.locationswitching

import android.app.Activity
import com.squareup.account.LogoutHandler
import com.squareup.account.LogoutReason
import com.squareup.account.SecretString
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.authenticator.store.InMemoryReplacementSessionTokenCache
import com.squareup.dagger.LoggedInScope
import com.squareup.loggedout.LoggedOutStarter
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
internal class RealLocationSwitchingLoginStarter @Inject constructor(
  private val logoutHandler: LogoutHandler,
  private val loggedOutStarter: LoggedOutStarter,
  private val sessionTokenCache: InMemoryReplacementSessionTokenCache
) : LocationSwitchingLoginStarter {

  override fun startLoginWithSessionToken(sessionToken: SecretString, activity: Activity) {
    // Written before the logout and the activity start, so the token is already cached by the time
    // either of them runs.
    sessionTokenCache.replacementSessionToken = sessionToken
    logoutHandler.forceLogout(LogoutReason.SwitchingLocation(sessionToken))
    loggedOutStarter.startLoggedOutActivity(activity)
  }
}
