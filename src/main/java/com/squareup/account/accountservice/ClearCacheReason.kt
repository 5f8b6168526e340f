package com.squareup.account.accountservice

import com.squareup.account.SecretString

/** Why the account cache is cleared. */
sealed class ClearCacheReason {
  /** Signing out, or anything else without a more specific reason. */
  object Default : ClearCacheReason()

  /** The server said the session expired. */
  object SessionExpired : ClearCacheReason()

  /** The session is given up to sign in with [deviceCode]. */
  data class SwitchToDeviceCodeSession(val deviceCode: SecretString?) : ClearCacheReason()

  /** The session is replaced by [sessionToken] (as on switching locations). */
  data class SwitchingSessionToken(val sessionToken: SecretString) : ClearCacheReason()
}
