package com.squareup.account

import io.reactivex.Observable

/** The app's session: whether one is open, how it opens and how it closes. */
interface LegacyAuthenticator : LoggedInStatusProvider, LoggedInHandler, LogoutHandler {
  /** Loads the session kept from the last run. Called once, as the app starts. */
  fun init()

  /** Emits each time the user is signed out. */
  fun onLoggingOut(): Observable<Unit>
}
