/*
 * Declares a call that empties a cached replacement session token and returns what was held, or
 * null.
 */
package com.squareup.authenticator.store

import com.squareup.account.SecretString

interface ReplacementSessionTokenCache {
  fun clearReplacementSessionToken(): SecretString?
}
