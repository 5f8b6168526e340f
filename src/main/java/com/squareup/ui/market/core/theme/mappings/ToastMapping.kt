/*
 * Builds toast styles mostly from fixed values rather than design tokens. It provides a spacing
 * between toasts and, per toast type, a layout, background, icon color, label style and action
 * button style. Only the toast type changes the background and icon color. Text comes from the
 * passed stylesheet's PARAGRAPH_30 style and emphasis30 typography, and the button minimum height
 * is the one dimension token read.
 */
package com.squareup.ui.market.core.theme.mappings

import com.squareup.ui.market.core.components.toasts.ToastType
import com.squareup.ui.market.core.dimension.unscaled
import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketButtonStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.core.theme.styles.MarketToastLayoutStyle
import com.squareup.ui.market.core.theme.styles.MarketToastServiceStyle
import com.squareup.ui.market.core.theme.styles.MarketToastStyle
import com.squareup.ui.market.core.theme.styles.RectangleStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp

internal fun mapToastServiceStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketToastServiceStyle {
  return MarketToastServiceStyle(
    toastSpacing = 24.dp
  )
}

/**
 * Colors here are fixed per type, while label and button text follow the stylesheet passed in.
 */
internal fun mapToastStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
  type: ToastType,
  stylesheet: MarketStylesheet
): MarketToastStyle {
  // Layout spacing is identical for every toast type. The nested groups cover the SameLine,
  // TwoButtonsBelow and EachButtonBelow arrangements, and EachButtonBelow uses no gap between
  // buttons.
  val layout = MarketToastLayoutStyle(
    iconSize = 24.dp,
    contentHorizontalPadding = 16.dp,
    contentVerticalPadding = 24.dp,
    closeVerticalPadding = 12.dp,
    closeHorizontalPadding = 1.dp,
    labelEndPadding = 8.dp,
    labelBottomPadding = 4.dp,
    sameLine = MarketToastLayoutStyle.SameLine(
      before = 8.dp,
      between = 8.dp,
      after = 16.dp
    ),
    twoButtonsBelow = MarketToastLayoutStyle.TwoButtonsBelow(
      top = 20.dp,
      between = 12.dp,
      after = 8.dp
    ),
    eachButtonBelow = MarketToastLayoutStyle.EachButtonBelow(
      top = 20.dp,
      between = 0.dp,
      after = 8.dp
    )
  )

  // ERROR gets its own background and every other type shares one, so SUCCESS, WARNING and INFO
  // toasts differ only by icon color.
  val toastBackground = MarketColor(
    if (type == ToastType.ERROR) 0xFFCC0023 else 0xFF1A1A1A
  )

  // Only the normal fill state is set, with a 6 dp corner radius.
  val background = RectangleStyle(
    fillColors = MarketStateColors(
      normal = toastBackground
    ),
    cornerRadius = 6.dp
  )

  // The when is exhaustive over ToastType, so adding a type requires choosing an icon color here.
  val iconColor = MarketColor(
    when (type) {
      ToastType.ERROR -> 0xFFFFFFFF
      ToastType.SUCCESS -> 0xFF00B23B
      ToastType.WARNING -> 0xFFFF9F40
      ToastType.INFO -> 0xFF006AFF
    }
  )

  // This one color serves as both the action button's pressed fill and the toast's
  // buttonBackgroundColor.
  val labelSecondaryColor = MarketColor(0x49FFFFFF)

  val markeStyle = stylesheet.textStyles[MarketLabelType.PARAGRAPH_30]
  // Copies the PARAGRAPH_30 label style and replaces only its colors, with a single normal state,
  // leaving its text style intact.
  val labelStyle = markeStyle.copy(
    colors = MarketStateColors(
      normal = MarketColor(-1)
    )
  )

  // The action button uses MarketColor(0) when normal and labelSecondaryColor when pressed.
  val buttonBackground = RectangleStyle(
    fillColors = MarketStateColors(
      normal = MarketColor(0),
      pressed = labelSecondaryColor
    ),
    cornerRadius = 6.dp
  )

  val buttonLabel = stylesheet.typographies.emphasis30
  val buttonLabelColor = MarketStateColors(
    normal = MarketColor(0xF3FFFFFF)
  )
  // The minimum height is the only token-driven value in this mapping. Vertical padding is zero
  // and scale is unscaled.
  val buttonLayout = ButtonLayoutStyle(
    minHeight = dimensions.buttonSmallSizeMinimumHeight.dp,
    scale = unscaled,
    horizontalPadding = 12.dp,
    topPadding = 0.dp,
    bottomPadding = 0.dp
  )
  val buttonStyle = MarketButtonStyle(
    label = buttonLabel,
    labelColors = buttonLabelColor,
    background = buttonBackground,
    layout = buttonLayout
  )

  // type is carried into the result alongside the pieces derived from it.
  return MarketToastStyle(
    type = type,
    layout = layout,
    background = background,
    iconColor = iconColor,
    buttonBackgroundColor = labelSecondaryColor,
    labelStyle = labelStyle,
    buttonStyle = buttonStyle
  )
}
