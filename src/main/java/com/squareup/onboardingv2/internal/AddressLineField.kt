/*
 * Validates an address line by passing its input to Validator with a not-blank check.
 */
package com.squareup.onboardingv2.internal

internal class AddressLineField(private val input: String) : Field {

  override fun validate() = Validator(input).validateNotBlank().validate()
}
