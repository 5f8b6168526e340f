package com.squareup.crm.models.customersignup

/**
 * Whether buyers are asked to sign up as customers after a payment, and the headline and
 * subheadline they are asked with (null for the defaults).
 */
data class CustomerSignupSettings(
  val enabled: Boolean = false,
  val headline: String? = null,
  val subheadline: String? = null
)
