package com.squareup.ui.login.analytics

/** Records what happens while signing in: screens seen, taps, and a sign-in that went through. */
interface AuthenticatorLogger {
  fun log(event: AuthenticatorLoggableEvent)
}
