package com.squareup.settings.server

import com.squareup.CountryCode
import com.squareup.protos.common.CurrencyCode

/**
 * The signed-in merchant location's settings, read where being signed out is possible: every
 * value is null (or empty, or false) while no one is signed in.
 */
interface MerchantLocationSettingsProvider {
  fun hasMerchantLocationSettings(): Boolean

  val name: String?

  val businessName: String

  val countryCode: CountryCode?

  val currencyCode: CurrencyCode?

  val token: String?

  /** The merchant's business type key; empty while signed out. */
  val businessType: String

  /** True for a merchant that has only just signed up. */
  val isNewMerchant: Boolean
}
