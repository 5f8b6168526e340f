package com.squareup.authenticator.services

/** The two-factor state of the signed-in session. */
data class StatusResponse(
  @JvmField val requires_two_factor: Boolean = false,
  @JvmField val can_use_sms: Boolean = false,
  @JvmField val can_use_google_authenticator: Boolean = false
)
