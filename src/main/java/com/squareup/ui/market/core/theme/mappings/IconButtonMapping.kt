/*
 * Turns an icon button's rank and size into its style by reading tokens from the style dictionary.
 * Rank alone picks ten colour tokens, which become a background state-colour set and an icon
 * state-colour set. Size alone picks the least height, a width multiplier and a single padding.
 * The width is not read from a token; it is worked out from the height.
 */
package com.squareup.ui.market.core.theme.mappings

import com.squareup.ui.market.core.components.properties.IconButton
import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.theme.IconButtonStyleInputs
import com.squareup.ui.market.core.theme.styles.MarketIconButtonStyle
import com.squareup.ui.market.core.theme.styles.RectangleStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp

/**
 * The style of an icon button: rank picks the background and icon colour tokens of each state,
 * size the least height, the width (a multiple of the height) and the padding.
 */
internal fun mapIconButtonStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
  inputs: IconButtonStyleInputs
): MarketIconButtonStyle {
  // Takes the five states in the same order the token lists below pass them. All five are Long, so
  // a swapped pair still compiles and only shows as a wrong colour.
  fun states(normal: Long, pressed: Long, focus: Long, hover: Long, disabled: Long) =
    MarketStateColors(
      normal = MarketColor(normal),
      pressed = MarketColor(pressed),
      focus = MarketColor(focus),
      hover = MarketColor(hover),
      disabled = MarketColor(disabled),
    )
  // Splits ten tokens into a Pair: the first five become the background set and the last five
  // become the icon set.
  fun tokens(
    bgNormal: Long, bgPressed: Long, bgFocus: Long, bgHover: Long, bgDisabled: Long,
    iconNormal: Long, iconPressed: Long, iconFocus: Long, iconHover: Long, iconDisabled: Long,
  ) = states(bgNormal, bgPressed, bgFocus, bgHover, bgDisabled) to
    states(iconNormal, iconPressed, iconFocus, iconHover, iconDisabled)

  // This when has no else, so a new rank stops it from compiling until a branch is written. The
  // first item of the pair becomes background and the second becomes icon.
  val (background, icon) = when (inputs.rank) {
    IconButton.Rank.PRIMARY -> tokens(
      colors.iconButtonPrimaryRankNormalStateBackgroundColor,
      colors.iconButtonPrimaryRankPressedStateBackgroundColor,
      colors.iconButtonPrimaryRankFocusStateBackgroundColor,
      colors.iconButtonPrimaryRankHoverStateBackgroundColor,
      colors.iconButtonPrimaryRankDisabledStateBackgroundColor,
      colors.iconButtonPrimaryRankNormalStateIconColor,
      colors.iconButtonPrimaryRankPressedStateIconColor,
      colors.iconButtonPrimaryRankFocusStateIconColor,
      colors.iconButtonPrimaryRankHoverStateIconColor,
      colors.iconButtonPrimaryRankDisabledStateIconColor,
    )
    IconButton.Rank.SECONDARY -> tokens(
      colors.iconButtonSecondaryRankNormalStateBackgroundColor,
      colors.iconButtonSecondaryRankPressedStateBackgroundColor,
      colors.iconButtonSecondaryRankFocusStateBackgroundColor,
      colors.iconButtonSecondaryRankHoverStateBackgroundColor,
      colors.iconButtonSecondaryRankDisabledStateBackgroundColor,
      colors.iconButtonSecondaryRankNormalStateIconColor,
      colors.iconButtonSecondaryRankPressedStateIconColor,
      colors.iconButtonSecondaryRankFocusStateIconColor,
      colors.iconButtonSecondaryRankHoverStateIconColor,
      colors.iconButtonSecondaryRankDisabledStateIconColor,
    )
  }
  // Each of these three is given one value in every size branch; if a branch missed one, the
  // return below would not compile.
  val height: Int
  val widthMultiplier: Float
  val padding: Int
  with(dimensions) {
    when (inputs.size) {
      IconButton.Size.SMALL -> {
        height = iconButtonSmallSizeMinimumHeight
        // The multiplier is turned into a Float so the width can be a fractional multiple of the
        // height before it is rounded.
        widthMultiplier = iconButtonSmallSizeWidthMultiplier.toFloat()
        padding = iconButtonSmallSizePaddingSize
      }
      IconButton.Size.MEDIUM -> {
        height = iconButtonMediumSizeMinimumHeight
        widthMultiplier = iconButtonMediumSizeWidthMultiplier.toFloat()
        padding = iconButtonMediumSizePaddingSize
      }
      IconButton.Size.LARGE -> {
        height = iconButtonLargeSizeMinimumHeight
        widthMultiplier = iconButtonLargeSizeWidthMultiplier.toFloat()
        padding = iconButtonLargeSizePaddingSize
      }
    }
  }
  // minWidth is height times the multiplier, cut down to a whole number by toInt. For example, a
  // height of 40 with a multiplier of 1.5 gives 60 dp, but with 1.33 it gives 53.2, which becomes
  // 53 dp: rounded down, not to the nearest. One padding value is used for the whole button.
  return MarketIconButtonStyle(
    iconColors = icon,
    background = RectangleStyle(
      fillColors = background,
      cornerRadius = dimensions.iconButtonBorderRadius.dp,
    ),
    minHeight = height.dp,
    minWidth = (height * widthMultiplier).toInt().dp,
    padding = padding.dp,
  )
}
