package com.squareup.cdphelper

/**
 * Who CDP messages are about: the signed-in user and merchant (null when signed out), the
 * merchant's country, the anonymous token kept across sign-ins, and the Reader SDK application
 * the app runs as, if any.
 */
data class CdpSubject(
  val userToken: String? = null,
  val merchantToken: String? = null,
  val registeredCountryCode: String? = null,
  val anonymousToken: String,
  val readerSdkAppId: String? = null
) {
  /** The same subject signed out: the anonymous token and the Reader SDK application stay. */
  fun clearUser(): CdpSubject = copy(userToken = null, merchantToken = null, registeredCountryCode = null)
}
