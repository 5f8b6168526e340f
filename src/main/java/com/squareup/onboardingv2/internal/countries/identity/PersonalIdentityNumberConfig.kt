/*
 * Gives, per country and flow, the logger screen, Int values for explanation and input pages,
 * input length, and whether the number is required.
 */
package com.squareup.onboardingv2.internal.countries.identity

import com.squareup.onboardingv2.core.OnboardingLoggerScreen
import com.squareup.ui.market.core.text.formatters.MarketTextFormatter

/**
 * Country and flow-specific configuration for a government-assigned personal identity number.
 */
internal interface PersonalIdentityNumberConfig {

  val loggerScreenType: OnboardingLoggerScreen
  val whyPageContentRes: Int
  val whyPageHeaderRes: Int
  val inputPageHeaderRes: Int
  val inputPageTextErrorRes: Int
  val inputPageTextLabelRes: Int
  val inputPageTextLength: Int
  val identityNumberRequired: Boolean
  /**
   * Nullable, so a config may supply no formatter.
   */
  val identityNumberFormatter: MarketTextFormatter?
}
