package com.squareup.singlesignon

import com.squareup.account.SecretString

/**
 * Shares the session with the maker's other apps on the device, so signing in to one signs in to
 * all of them.
 */
interface SingleSignOn {
  /** Whether another app left a session to pick up. */
  fun hasSessionToken(): Boolean

  /** The shared session, or null when there is none. */
  val sessionToken: String?

  /** Shares [sessionToken] with the other apps. */
  fun setSessionToken(sessionToken: String)

  /** Stops sharing the session, for [reason]. */
  fun clearSessionToken(reason: ClearSessionReason)

  /** Notes a step of single sign-on for debugging. */
  fun logEvent(message: String)
}

/** Why the shared session is cleared. */
sealed class ClearSessionReason {
  /** The local caches were cleared, as on signing out. */
  object ClearCache : ClearSessionReason()

  /** The server said the session expired. */
  object SessionExpired : ClearSessionReason()

  /** The session is given up to sign in with [deviceCode] instead. */
  data class SwitchToDeviceCodeSession(val deviceCode: SecretString?) : ClearSessionReason()
}
