package com.squareup.account

/** Why the user is being signed out. */
sealed class LogoutReason {
  /** The user chose to sign out. */
  object Normal : LogoutReason()

  /** The user left the sign-in flow before it finished. */
  object AbandoningLogin : LogoutReason()

  /** The user left the jail screen (the session could not be set up). */
  object ExitingJail : LogoutReason()

  /** The server rejected the user's password. */
  object UserPasswordIncorrect : LogoutReason()

  /** The session ended on the server; [source] names where that was noticed. */
  data class SessionExpired(val source: String) : LogoutReason()

  /** The user switches to another location, signing in again with [sessionToken]. */
  data class SwitchingLocation(val sessionToken: SecretString) : LogoutReason()
}
