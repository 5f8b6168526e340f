package com.squareup.account

/** The current session's id: personal data, never to be logged. */
interface SessionIdPIIProvider {
  /** The session token, empty when signed out. */
  val sessionIdPII: String
}
