package com.squareup.accountcreation

/**
 * Properties used to create a merchant account.
 */
data class AccountCreationProps(
  val email: String,
  val password: String,
  val name: String,
  val country_code: String,
  val incentive_offer_token: String? = null,
  val captcha_response: String? = null
)
