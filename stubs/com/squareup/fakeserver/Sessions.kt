// Part of the back-end stand-in: sign-in. It takes any account it is given, with no password
// check, and hands back a new session token, which names the unit (location) picked for it, if
// any; later requests name the session in their Authorization header, until it is signed out.
package com.squareup.fakeserver

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class Sessions {
  class Session(val token: String, val account: String, val unit: String? = null)

  private val byToken = ConcurrentHashMap<String, Session>()

  /** Signs [account] in, at [unit] when one is picked, and returns its new session. */
  @JvmOverloads
  fun signIn(account: String, unit: String? = null): Session {
    require(account.isNotBlank()) { "account is blank" }
    val session = Session(UUID.randomUUID().toString(), account, unit)
    byToken[session.token] = session
    return session
  }

  /** Ends the session [token]; false when there is no such session. */
  fun signOut(token: String): Boolean = byToken.remove(token) != null

  /** The sessions of [account] that have not been signed out. */
  fun active(account: String): List<Session> = byToken.values.filter { it.account == account }

  /** The session an Authorization header value names ("Session <token>" or the bare token). */
  fun find(authorization: String?): Session? {
    if (authorization.isNullOrBlank()) return null
    val token = authorization.trim().substringAfterLast(' ')
    return byToken[token]
  }
}
