package com.squareup.http

/** The Authorization header of requests made on behalf of a signed-in session. */
object AuthorizationHeaders {
  @JvmStatic fun authorizationHeaderValueFrom(sessionToken: String): String = "Session $sessionToken"
}
