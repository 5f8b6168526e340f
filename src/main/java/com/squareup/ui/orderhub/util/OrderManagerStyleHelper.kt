/*
 * Defines the style hooks that order manager views use. These are two text styles plus one modify
 * method per Market component style, and each modify method takes a style and returns the one to
 * apply. The companion object doubles as a workflow view environment key, so a helper can be
 * placed in the view environment and read back by views. When the environment holds none, a normal
 * helper over the base Market stylesheet is used.
 */
package com.squareup.ui.orderhub.util

import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketButtonStyle
import com.squareup.ui.market.core.theme.styles.MarketHeaderStyle
import com.squareup.ui.market.core.theme.styles.MarketIconButtonStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.core.theme.styles.MarketRadioStyle
import com.squareup.ui.market.core.theme.styles.MarketRowStyle
import com.squareup.ui.market.core.theme.styles.MarketTextStyle
import com.squareup.ui.market.core.theme.styles.MarketTriStateCheckboxStyle
import com.squareup.ui.model.resources.FixedDimen
import com.squareup.workflow1.ui.ViewEnvironmentKey

/**
 * Each modify method may return its argument itself or a replacement; the two text style methods
 * supply styles directly instead of adjusting one.
 */
interface OrderManagerStyleHelper {
  fun emphasis30(): MarketTextStyle

  fun modifyButtonStyle(buttonStyle: MarketButtonStyle): MarketButtonStyle

  fun modifyCheckbox(checkboxStyle: MarketTriStateCheckboxStyle): MarketTriStateCheckboxStyle

  fun modifyFixedDimension(fixedDimen: FixedDimen): FixedDimen

  fun modifyHeaderStyle(headerStyle: MarketHeaderStyle): MarketHeaderStyle

  fun modifyIconButtonStyle(marketIconButtonStyle: MarketIconButtonStyle): MarketIconButtonStyle

  fun modifyLabelStyle(marketLabelStyle: MarketLabelStyle): MarketLabelStyle

  fun modifyRadioStyle(marketRadioStyle: MarketRadioStyle): MarketRadioStyle

  fun modifyRowStyle(marketRowStyle: MarketRowStyle): MarketRowStyle

  fun modifyTextStyle(marketTextStyle: MarketTextStyle): MarketTextStyle

  fun paragraph30(): MarketTextStyle

  /**
   * The helper a view environment carries; without one, the normal helper over the base Market
   * stylesheet.
   */
  companion object : ViewEnvironmentKey<OrderManagerStyleHelper>(OrderManagerStyleHelper::class) {
    /**
     * A getter rather than a stored value, so each read of the default builds a new normal helper
     * from the base Market context's stylesheet.
     */
    override val default: OrderManagerStyleHelper
      get() = NormalOrderManagerStyleHelper(MarketContext.BASE.stylesheet(MarketStylesheet::class))
  }
}
