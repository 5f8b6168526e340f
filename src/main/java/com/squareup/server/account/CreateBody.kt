package com.squareup.server.account

/** What a new merchant account is made from. */
data class CreateBody(
  @JvmField val email: String,
  @JvmField val password: String,
  @JvmField val name: String,
  @JvmField val country_code: String,
  @JvmField val incentive_offer_token: String?,
  @JvmField val captcha_response: String?,
  @JvmField val idempotence_token: String?
)
