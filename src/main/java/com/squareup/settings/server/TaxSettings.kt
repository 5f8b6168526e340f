/*
 * Exposes tax and checkout-pricing settings drawn from an account status response and from feature
 * flags. Every value except the spinner delay is read once when the object is built, so an
 * instance is a snapshot. The spinner delay is read from the response on each access.
 */
package com.squareup.settings.server

import com.squareup.settings.server.Features.Feature.ENABLE_PRICING_IN_FLIGHT_CRASH
import com.squareup.settings.server.Features.Feature.ENABLE_SPOS_CHECKOUT_V1_PRICING_SPINNER
import com.squareup.settings.server.Features.Feature.ENABLE_SPOS_CHECKOUT_V2_PRICING_SPINNER
import com.squareup.settings.server.Features.Feature.ENABLE_TAX_ENGINE
import com.squareup.settings.server.Features.Feature.RULE_BASED_TAXES
import com.squareup.settings.server.Features.Feature.USE_PRODUCT_SET_BASED_TAX_EXEMPTIONS
import com.squareup.server.account.status.AccountStatusResponse

class TaxSettings(
  private val accountStatusResponse: AccountStatusResponse,
  private val features: Features
) {
  /**
   * Null when the response has no features, no prices or no delay set. Being a getter, it is
   * looked up again on every read.
   */
  val checkoutPricingSpinnerDelayMillis: Long?
    get() = accountStatusResponse.features?.prices?.checkout_locking_spinner_delay_ms

  /**
   * Flags are stored as plain Booleans at construction, so a later flag change does not reach an
   * existing instance.
   */
  val crashCheckoutIfPricingInFlight: Boolean = features.isEnabled(ENABLE_PRICING_IN_FLIGHT_CRASH)

  val isSposCheckoutV1PricingSpinnerEnabled: Boolean =
    features.isEnabled(ENABLE_SPOS_CHECKOUT_V1_PRICING_SPINNER)

  val isSposCheckoutV2PricingSpinnerEnabled: Boolean =
    features.isEnabled(ENABLE_SPOS_CHECKOUT_V2_PRICING_SPINNER)

  val isRuleBasedTaxesEnabled: Boolean = features.isEnabled(RULE_BASED_TAXES)

  val isTaxEngineEnabled = features.isEnabled(ENABLE_TAX_ENGINE)

  /**
   * This one comes from the server's pricing settings rather than from Features, and falls back to
   * false when either the settings or the value is missing.
   */
  val useProductSetTaxes: Boolean =
    accountStatusResponse.pricing_settings?.use_product_set_taxes ?: false

  val useProductSetTaxExemptions: Boolean =
    features.isEnabled(USE_PRODUCT_SET_BASED_TAX_EXEMPTIONS)
}
