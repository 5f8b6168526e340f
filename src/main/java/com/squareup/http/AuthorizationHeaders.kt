package com.squareup.http

/** The Authorization header that carries a session. */
object AuthorizationHeaders {
  const val AUTHORIZATION = "Authorization"

  /** The header's value for the session [sessionToken]. */
  @JvmStatic
  fun authorizationHeaderValueFrom(sessionToken: String): String = "Session $sessionToken"
}
