/*
 * Provides the standard order manager style helper over one Market stylesheet. The two text style
 * accessors read directly from that stylesheet's typographies. Every modify method returns its
 * argument unchanged, so a view that routes its styles through this helper ends up with the same
 * styles it started with.
 */
package com.squareup.ui.orderhub.util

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

/**
 * The stylesheet is fixed at construction and is the only source for the emphasis30 and
 * paragraph30 styles.
 */
class NormalOrderManagerStyleHelper(
  val stylesheet: MarketStylesheet
) : OrderManagerStyleHelper {

  /**
   * Returns the supplied stylesheet's own emphasis30 typography, with no adjustment, so text
   * styles follow whichever stylesheet was passed in.
   */
  override fun emphasis30(): MarketTextStyle {
    return stylesheet.typographies.emphasis30
  }

  override fun paragraph30(): MarketTextStyle {
    return stylesheet.typographies.paragraph30
  }

  /**
   * Identity pass-through; the checkbox, dimension, header, icon button, label, radio, row and
   * text modifiers below behave the same way.
   */
  override fun modifyButtonStyle(buttonStyle: MarketButtonStyle): MarketButtonStyle {
    return buttonStyle
  }

  override fun modifyCheckbox(checkboxStyle: MarketTriStateCheckboxStyle): MarketTriStateCheckboxStyle {
    return checkboxStyle
  }

  override fun modifyFixedDimension(fixedDimen: FixedDimen): FixedDimen {
    return fixedDimen
  }

  override fun modifyHeaderStyle(headerStyle: MarketHeaderStyle): MarketHeaderStyle {
    return headerStyle
  }

  override fun modifyIconButtonStyle(marketIconButtonStyle: MarketIconButtonStyle): MarketIconButtonStyle {
    return marketIconButtonStyle
  }

  override fun modifyLabelStyle(marketLabelStyle: MarketLabelStyle): MarketLabelStyle {
    return marketLabelStyle
  }

  override fun modifyRadioStyle(marketRadioStyle: MarketRadioStyle): MarketRadioStyle {
    return marketRadioStyle
  }

  override fun modifyRowStyle(marketRowStyle: MarketRowStyle): MarketRowStyle {
    return marketRowStyle
  }

  override fun modifyTextStyle(marketTextStyle: MarketTextStyle): MarketTextStyle {
    return marketTextStyle
  }
}
