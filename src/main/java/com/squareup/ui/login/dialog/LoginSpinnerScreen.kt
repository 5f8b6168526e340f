/*
 * Declares the login spinner screen and binds it to a Mosaic layout inside a market theme and
 * modal inset. The layout is a vertical blueprint with an animated spinner image, left aligned.
 * Below the spinner, a spacing gap and a heading label appear only when the screen carries a
 * message. Sizes for both come from the market stylesheet read from the theme context.
 */
package com.squareup.ui.login.dialog

import com.squareup.mosaic.components.ImageUiModel
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.login.common.leftAligned
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.ui.mosaic.labelStyle
import com.squareup.ui.market.ui.mosaic.marketLabel
import com.squareup.ui.market.ui.mosaic.marketModalInset
import com.squareup.ui.market.ui.mosaic.theme.marketContextKey
import com.squareup.ui.market.ui.mosaic.theme.marketTheme
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.animated
import com.squareup.ui.mosaic.drawables.intrinsicSize
import com.squareup.workflow.pos.legacy.MarketScreen
import com.squareup.workflow.pos.mosaic.marketBinding

/**
 * A null message, the default, renders the spinner with nothing under it.
 */
data class LoginSpinnerScreen(val message: TextModel<String>? = null) : MarketScreen

/**
 * Renders an indeterminate loading animation, optionally with a text
 * description underneath it.
 */
val loginSpinnerScreenRenderer = marketBinding<LoginSpinnerScreen>(
    themeResId = com.squareup.noho.R.style.Theme_Noho
) { screen, _ ->
  marketTheme(marketTraits = MarketTraits()) {
    marketModalInset {
      // Read once here so the spinner's size and the gap above the label come from the same
      // stylesheet.
      val stylesheet = locals[marketContextKey].stylesheet(MarketStylesheet::class)
      blueprint {
        vertical {
          leftAligned {
            add(ImageUiModel(createParams()).apply {
              // The spinner is given a square intrinsic size of spacing400 on each side.
              intrinsicSize(stylesheet.spacings.spacing400, stylesheet.spacings.spacing400) {
                animated(com.squareup.ui.login.impl.market.R.drawable.login_spinner, true, true)
              }
            })
          }
          // The gap and label are added together only when a message is present, so a spinner
          // without text has no trailing space.
          screen.message?.let { message ->
            spacing(stylesheet.spacings.spacing200)
            marketLabel(
                text = message,
                style = labelStyle(MarketLabelType.HEADING_20)
            )
          }
        }
      }
    }
  }
}
