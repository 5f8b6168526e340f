package com.squareup.jail

import com.squareup.connectivity.InternetState
import com.squareup.jailkeeper.JailKeeper.State.FAILED

/**
 * Returns a simple alphanumeric "obfuscated" code to show in the jail, encoding the failure
 * reason and internet state for reporting purposes. This is explicitly not intended to be
 * parsed or decrypted.
 */
interface JailDebugCodeGenerator {
  /**
   * internetState may be null, and implementations must still return a code.
   */
  fun codeForFailureReason(
    reason: FAILED.Reason,
    internetState: InternetState?
  ): String
}
