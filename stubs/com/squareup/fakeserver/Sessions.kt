// Part of the back-end stand-in: sign-in. It takes any account it is given, with no password
// check, and hands back a new session token; later requests name the session in their
// Authorization header.
package com.squareup.fakeserver

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class Sessions {
  class Session(val token: String, val account: String)

  private val byToken = ConcurrentHashMap<String, Session>()

  /** Signs [account] in and returns its new session. */
  fun signIn(account: String): Session {
    require(account.isNotBlank()) { "account is blank" }
    val session = Session(UUID.randomUUID().toString(), account)
    byToken[session.token] = session
    return session
  }

  fun signOut(token: String) {
    byToken.remove(token)
  }

  /** The session an Authorization header value names ("Session <token>" or the bare token). */
  fun find(authorization: String?): Session? {
    if (authorization.isNullOrBlank()) return null
    val token = authorization.trim().substringAfterLast(' ')
    return byToken[token]
  }
}
