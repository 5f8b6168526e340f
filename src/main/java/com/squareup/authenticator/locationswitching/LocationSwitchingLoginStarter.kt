package com.squareup.authenticator.locationswitching

import android.app.Activity
import com.squareup.account.SecretString

/**
 * Interface used to trigger starting the login flow with a session token.
 */
interface LocationSwitchingLoginStarter {

  /**
   * Trigger starting the login flow with the given session token.
   *
   * @param sessionToken The session token to log the user in with.
   * @param activity The host [Activity] that is used to start the login flow.
   */
  fun startLoginWithSessionToken(
    sessionToken: SecretString,
    activity: Activity
  )
}
