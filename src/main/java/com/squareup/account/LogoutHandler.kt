package com.squareup.account

/** Signs the user out. */
interface LogoutHandler {
  /** Signs out at once, without asking the user, for [reason]. */
  fun forceLogout(reason: LogoutReason)
}
