package com.squareup.moreappletworkflow

import com.squareup.moreappletworkflow.impl.R
import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.theme.ButtonStyleInputs
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.MarketButton
import com.squareup.ui.mosaic.core.string

/**
 * Same size, rank, variant, label and action as CustomizeMarketButton; keep the two in step so
 * both customize buttons look and act the same.
 */
internal class CustomizeButtonRowMarketButton(
  /**
   * Used to find the set of styles for components. For example to get the properties for
   * our desired size, rank and variant of the button to be shown.
   */
  private val stylesheet: MarketStylesheet,

  /**
   * Supplies the action to run when the customize button is tapped.
   */
  private val screen: MoreAppletScreen
) : (@JvmSuppressWildcards MarketButton.Model<*>) -> Unit {
  /**
   * The tap action is taken from the screen given at construction; a newer screen needs a new
   * instance.
   */
  override fun invoke(marketButton: MarketButton.Model<*>) {
    marketButton.apply {
      /** Defines the button appearances (color, padding, shape). */
      style = stylesheet.buttonStyles[ButtonStyleInputs(
          Button.Rank.SECONDARY,
          Button.Size.MEDIUM,
          Button.Variant.NORMAL
      )]

      /** An action to perform when the button is tapped. */
      onClick = screen.onCustomizeButtonTapped

      /** The button text. */
      label = string(R.string.more_applet_customize_text)
    }
  }
}
