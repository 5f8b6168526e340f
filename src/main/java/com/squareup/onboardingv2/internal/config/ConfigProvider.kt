/*
 * Exposes the Market theme for onboarding flow contexts, as one instance shared across the app
 * scope.
 */
package com.squareup.onboardingv2.internal.config

import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.MarketTheme
import com.squareup.ui.market.core.theme.standardMarketTheme
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import javax.inject.Inject

/**
 * Provides flow context configurations.
 */
@SingleIn(AppScope::class)
internal class ConfigProvider @Inject constructor() {
  /**
   * Fixed to the standard Market theme; no input or state here changes it.
   */
  val marketTheme: MarketTheme<MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions, MarketStylesheet> =
    standardMarketTheme
}
