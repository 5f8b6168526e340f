/*
 * Pairs a country code with a no-argument click callback for one list entry.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.CountryCode

data class CountryModel(
  val code: CountryCode,
  val onClicked: () -> Unit
)
