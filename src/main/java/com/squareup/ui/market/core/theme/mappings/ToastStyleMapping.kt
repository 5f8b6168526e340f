/*
 * Builds the style of a toast of a given type. Every layout size is a fixed dp constant, and no
 * dimension tokens are read. From the stylesheet only the PARAGRAPH_30 text style is taken, and
 * its colour is replaced by a single fixed colour. The type chooses just the background fill
 * (ERROR against all others) and the icon colour.
 */
package com.squareup.ui.market.core.theme.mappings

import com.squareup.ui.market.core.components.toasts.ToastType
import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.core.theme.styles.MarketToastLayoutStyle
import com.squareup.ui.market.core.theme.styles.MarketToastStyle
import com.squareup.ui.market.core.theme.styles.RectangleStyle
import com.squareup.ui.model.resources.dp

/**
 * The toast of [type]: dark (red for errors) with white text, the icon in the type's colour. The
 * sizes are fixed, as in the toast service's mapping.
 */
internal fun mapMarketToastStyle(type: ToastType, stylesheet: MarketStylesheet): MarketToastStyle {
  // This one Rows instance serves both the two-row and the three-row layout, so those two share
  // their margins and spacing.
  val rows = MarketToastLayoutStyle.Rows(
    topMargin = 20.dp,
    verticalSpacing = 12.dp,
    bottomMargin = 8.dp
  )
  return MarketToastStyle(
    type = type,
    layout = MarketToastLayoutStyle(
      startMargin = 16.dp,
      endMargin = 16.dp,
      iconMargin = 16.dp,
      buttonsHorizontalMargin = 8.dp,
      buttonDividerWidth = 1.dp,
      buttonDividerHeight = 24.dp,
      progressIndicatorHeight = 4.dp,
      oneRow = MarketToastLayoutStyle.OneRow(
        textHorizontalMargin = 8.dp,
        topMargin = 12.dp,
        bottomMargin = 12.dp
      ),
      twoRows = rows,
      threeRows = rows
    ),
    background = RectangleStyle(
      fillColors = MarketStateColors(
        MarketColor(if (type == ToastType.ERROR) 0xFFCC0023 else 0xFF1A1A1A)
      ),
      cornerRadius = 6.dp
    ),
    iconColor = MarketColor(
      when (type) {
        // This `when` has no else, so it must name every ToastType. A new type needs its own icon
        // colour here or this fails to compile.
        ToastType.ERROR -> 0xFFFFFFFF
        ToastType.SUCCESS -> 0xFF00B23B
        ToastType.WARNING -> 0xFFFF9F40
        ToastType.INFO -> 0xFF006AFF
      }
    ),
    dividerColor = MarketColor(0x49FFFFFF),
    textStyle = stylesheet.textStyles[MarketLabelType.PARAGRAPH_30].copy(
      colors = MarketStateColors(MarketColor(0xFFFFFFFF))
    )
  )
}
