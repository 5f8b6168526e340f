/*
 * Builds the header style that MarketStylesheet keeps in its lazy headerStyle, from the
 * stylesheet's spacing steps, typographies and text colours, plus a fixed 96dp top-text minimum
 * width and a fade duration of 150; headerStyles and buttonGroupStyle are derived from the result.
 */
package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.styles.MarketButtonGroupStyle
import com.squareup.ui.market.core.theme.styles.MarketHeaderLayoutStyle
import com.squareup.ui.market.core.theme.styles.MarketHeaderStyle
import com.squareup.ui.model.resources.dp

/** The header style of [stylesheet]: heading 20 text, paragraph 20 sub text, in its spacings. */
internal fun mapHeaderStyle(stylesheet: MarketStylesheet): MarketHeaderStyle {
  // Reading spacings and typographies runs the stylesheet's lazy mappings if nothing has read them
  // yet.
  val spacings = stylesheet.spacings
  val typographies = stylesheet.typographies
  // Each text colour gives only the normal colour, so every other state takes that same colour.
  return MarketHeaderStyle(
    layout = MarketHeaderLayoutStyle(
      topPadding = spacings.spacing100,
      bottomPadding = spacings.spacing200,
      textHorizontalSpace = spacings.spacing200,
      textParentTopMargin = spacings.spacing200,
      textNavButtonVerticalSpace = spacings.spacing200,
      textSubTextVerticalSpace = spacings.spacing100,
      subTextNavButtonVerticalSpace = spacings.spacing200,
      topTextHorizontalSpace = spacings.spacing200,
      topTextMinWidth = 96.dp,
    ),
    textStyle = typographies.heading20,
    textColor = MarketStateColors(stylesheet.colors.text10),
    topTextStyle = typographies.emphasis30,
    subTextStyle = typographies.paragraph20,
    subTextColor = MarketStateColors(stylesheet.colors.text20),
    subTextAllCaps = false,
    topTextFadeDuration = 150L,
    buttonGroupStyle = MarketButtonGroupStyle(spacing = spacings.spacing100),
  )
}
