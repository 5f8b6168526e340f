package com.squareup.ui.login

/** A way to get a second-factor code. */
enum class TwoFactorDetailsMethod {
  GOOGLE_AUTH,
  SMS
}
