package com.squareup.signoutv2

import io.reactivex.Observable

/** Carries the user's requests to sign out to whatever runs the sign-out flow. */
interface SignOutHandler {
  /** Emits each time the user asks to sign out. */
  val signOutAttempt: Observable<Unit>

  /** Asks to sign out. */
  fun attemptSignOut()
}
