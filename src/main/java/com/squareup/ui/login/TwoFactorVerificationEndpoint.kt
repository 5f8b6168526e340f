package com.squareup.ui.login

/** Which call a two-factor code is verified through. */
enum class TwoFactorVerificationEndpoint {
  /** Signing in: the code upgrades the session. */
  LOGIN,

  /** Enrolling a new method: the code completes the enrollment. */
  ENROLL
}
