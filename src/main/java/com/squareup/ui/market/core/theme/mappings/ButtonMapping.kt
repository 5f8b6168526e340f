/*
 * Turns a button's variant, rank and size into a finished button style by reading token values
 * from the style dictionary. Variant and rank together pick ten colour tokens, which become a
 * background state-colour set and a label state-colour set. Size and rank together pick the text
 * size, leading, least height and the two paddings. The two choices do not depend on each other,
 * and both feed the single MarketButtonStyle built at the end. The label weight, corner radius and
 * least width are the same for every input, and the function only reads its arguments and keeps no
 * state between calls.
 */
package com.squareup.ui.market.core.theme.mappings

import com.squareup.ui.market.core.components.properties.Button
import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.text.MarketLineHeight
import com.squareup.ui.market.core.text.font.MarketFontSize
import com.squareup.ui.market.core.text.font.MarketFontWeight
import com.squareup.ui.market.core.theme.ButtonStyleInputs
import com.squareup.ui.market.core.theme.styles.ButtonLayoutStyle
import com.squareup.ui.market.core.theme.styles.MarketButtonStyle
import com.squareup.ui.market.core.theme.styles.MarketTextStyle
import com.squareup.ui.market.core.theme.styles.RectangleStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp
import com.squareup.ui.model.resources.sp

/**
 * The style of a button: variant and rank pick the colour tokens of the background and label in
 * each state, size picks the text size, least height and padding.
 */
internal fun mapButtonStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
  inputs: ButtonStyleInputs
): MarketButtonStyle {
  // Wraps five raw colour values, one per interaction state, into a state-colour set. The
  // parameter order normal, pressed, focus, hover, disabled must match the order the token lists
  // below pass them in; all five are plain Long values, so a swapped pair still compiles and only
  // shows as a wrong colour.
  fun states(normal: Long, pressed: Long, focus: Long, hover: Long, disabled: Long) =
    MarketStateColors(
      normal = MarketColor(normal),
      pressed = MarketColor(pressed),
      focus = MarketColor(focus),
      hover = MarketColor(hover),
      disabled = MarketColor(disabled),
    )
  // Builds the background set from the first five values and the label set from the last five, and
  // returns them as a Pair so the call site can destructure them. For example, tokens(a, b, c, d,
  // e, f, g, h, i, j) gives states(a, b, c, d, e) to states(f, g, h, i, j).
  fun tokens(
    bgNormal: Long, bgPressed: Long, bgFocus: Long, bgHover: Long, bgDisabled: Long,
    labelNormal: Long, labelPressed: Long, labelFocus: Long, labelHover: Long, labelDisabled: Long,
  ) = states(bgNormal, bgPressed, bgFocus, bgHover, bgDisabled) to
    states(labelNormal, labelPressed, labelFocus, labelHover, labelDisabled)

  // A when over variant, with a when over rank inside it, covers all six combinations. Both are
  // used as expressions with no else, so adding a variant or rank stops this from compiling until
  // a branch is written. The first item of the pair becomes background and the second becomes
  // label.
  val (background, label) = when (inputs.variant) {
    Button.Variant.NORMAL -> when (inputs.rank) {
      // Each branch lists the background tokens for normal, pressed, focus, hover and disabled,
      // then the label tokens in that same state order.
      Button.Rank.PRIMARY -> tokens(
        colors.buttonNormalVariantPrimaryRankNormalStateBackgroundColor,
        colors.buttonNormalVariantPrimaryRankPressedStateBackgroundColor,
        colors.buttonNormalVariantPrimaryRankFocusStateBackgroundColor,
        colors.buttonNormalVariantPrimaryRankHoverStateBackgroundColor,
        colors.buttonNormalVariantPrimaryRankDisabledStateBackgroundColor,
        colors.buttonNormalVariantPrimaryRankNormalStateLabelColor,
        colors.buttonNormalVariantPrimaryRankPressedStateLabelColor,
        colors.buttonNormalVariantPrimaryRankFocusStateLabelColor,
        colors.buttonNormalVariantPrimaryRankHoverStateLabelColor,
        colors.buttonNormalVariantPrimaryRankDisabledStateLabelColor,
      )
      Button.Rank.SECONDARY -> tokens(
        colors.buttonNormalVariantSecondaryRankNormalStateBackgroundColor,
        colors.buttonNormalVariantSecondaryRankPressedStateBackgroundColor,
        colors.buttonNormalVariantSecondaryRankFocusStateBackgroundColor,
        colors.buttonNormalVariantSecondaryRankHoverStateBackgroundColor,
        colors.buttonNormalVariantSecondaryRankDisabledStateBackgroundColor,
        colors.buttonNormalVariantSecondaryRankNormalStateLabelColor,
        colors.buttonNormalVariantSecondaryRankPressedStateLabelColor,
        colors.buttonNormalVariantSecondaryRankFocusStateLabelColor,
        colors.buttonNormalVariantSecondaryRankHoverStateLabelColor,
        colors.buttonNormalVariantSecondaryRankDisabledStateLabelColor,
      )
      Button.Rank.TERTIARY -> tokens(
        colors.buttonNormalVariantTertiaryRankNormalStateBackgroundColor,
        colors.buttonNormalVariantTertiaryRankPressedStateBackgroundColor,
        colors.buttonNormalVariantTertiaryRankFocusStateBackgroundColor,
        colors.buttonNormalVariantTertiaryRankHoverStateBackgroundColor,
        colors.buttonNormalVariantTertiaryRankDisabledStateBackgroundColor,
        colors.buttonNormalVariantTertiaryRankNormalStateLabelColor,
        colors.buttonNormalVariantTertiaryRankPressedStateLabelColor,
        colors.buttonNormalVariantTertiaryRankFocusStateLabelColor,
        colors.buttonNormalVariantTertiaryRankHoverStateLabelColor,
        colors.buttonNormalVariantTertiaryRankDisabledStateLabelColor,
      )
    }
    // The destructive branches keep the same ten-slot layout as the normal ones and read only the
    // destructive-variant tokens for the matching rank.
    Button.Variant.DESTRUCTIVE -> when (inputs.rank) {
      Button.Rank.PRIMARY -> tokens(
        colors.buttonDestructiveVariantPrimaryRankNormalStateBackgroundColor,
        colors.buttonDestructiveVariantPrimaryRankPressedStateBackgroundColor,
        colors.buttonDestructiveVariantPrimaryRankFocusStateBackgroundColor,
        colors.buttonDestructiveVariantPrimaryRankHoverStateBackgroundColor,
        colors.buttonDestructiveVariantPrimaryRankDisabledStateBackgroundColor,
        colors.buttonDestructiveVariantPrimaryRankNormalStateLabelColor,
        colors.buttonDestructiveVariantPrimaryRankPressedStateLabelColor,
        colors.buttonDestructiveVariantPrimaryRankFocusStateLabelColor,
        colors.buttonDestructiveVariantPrimaryRankHoverStateLabelColor,
        colors.buttonDestructiveVariantPrimaryRankDisabledStateLabelColor,
      )
      Button.Rank.SECONDARY -> tokens(
        colors.buttonDestructiveVariantSecondaryRankNormalStateBackgroundColor,
        colors.buttonDestructiveVariantSecondaryRankPressedStateBackgroundColor,
        colors.buttonDestructiveVariantSecondaryRankFocusStateBackgroundColor,
        colors.buttonDestructiveVariantSecondaryRankHoverStateBackgroundColor,
        colors.buttonDestructiveVariantSecondaryRankDisabledStateBackgroundColor,
        colors.buttonDestructiveVariantSecondaryRankNormalStateLabelColor,
        colors.buttonDestructiveVariantSecondaryRankPressedStateLabelColor,
        colors.buttonDestructiveVariantSecondaryRankFocusStateLabelColor,
        colors.buttonDestructiveVariantSecondaryRankHoverStateLabelColor,
        colors.buttonDestructiveVariantSecondaryRankDisabledStateLabelColor,
      )
      Button.Rank.TERTIARY -> tokens(
        colors.buttonDestructiveVariantTertiaryRankNormalStateBackgroundColor,
        colors.buttonDestructiveVariantTertiaryRankPressedStateBackgroundColor,
        colors.buttonDestructiveVariantTertiaryRankFocusStateBackgroundColor,
        colors.buttonDestructiveVariantTertiaryRankHoverStateBackgroundColor,
        colors.buttonDestructiveVariantTertiaryRankDisabledStateBackgroundColor,
        colors.buttonDestructiveVariantTertiaryRankNormalStateLabelColor,
        colors.buttonDestructiveVariantTertiaryRankPressedStateLabelColor,
        colors.buttonDestructiveVariantTertiaryRankFocusStateLabelColor,
        colors.buttonDestructiveVariantTertiaryRankHoverStateLabelColor,
        colors.buttonDestructiveVariantTertiaryRankDisabledStateLabelColor,
      )
    }
  }


  // These five are declared without values and given one value in each size branch below. Kotlin's
  // definite-assignment check means every branch must set all five before the return can read
  // them.
  val textSize: Int
  val textLeading: Int
  val minHeight: Int
  val verticalPadding: Int
  val horizontalPadding: Int
  // with(dimensions) lets the branches name dimension tokens without a prefix. If a size were left
  // out here, the vals above would not be definitely assigned and the return would not compile.
  with(dimensions) {
    when (inputs.size) {
      Button.Size.SMALL -> {
        textSize = buttonSmallSizeTextSize
        textLeading = buttonSmallSizeTextLeading
        minHeight = buttonSmallSizeMinimumHeight
        // Padding depends on rank as well as size, while text size, leading and height depend on
        // size alone. For example, SMALL with TERTIARY reads
        // buttonSmallSizeTertiaryRankVerticalPadding.
        verticalPadding = when (inputs.rank) {
          Button.Rank.PRIMARY -> buttonSmallSizePrimaryRankVerticalPadding
          Button.Rank.SECONDARY -> buttonSmallSizeSecondaryRankVerticalPadding
          Button.Rank.TERTIARY -> buttonSmallSizeTertiaryRankVerticalPadding
        }
        // Chosen the same way as the vertical padding; this one value is later used as the
        // horizontal padding.
        horizontalPadding = when (inputs.rank) {
          Button.Rank.PRIMARY -> buttonSmallSizePrimaryRankHorizontalPadding
          Button.Rank.SECONDARY -> buttonSmallSizeSecondaryRankHorizontalPadding
          Button.Rank.TERTIARY -> buttonSmallSizeTertiaryRankHorizontalPadding
        }
      }
      Button.Size.MEDIUM -> {
        textSize = buttonMediumSizeTextSize
        textLeading = buttonMediumSizeTextLeading
        minHeight = buttonMediumSizeMinimumHeight
        verticalPadding = when (inputs.rank) {
          Button.Rank.PRIMARY -> buttonMediumSizePrimaryRankVerticalPadding
          Button.Rank.SECONDARY -> buttonMediumSizeSecondaryRankVerticalPadding
          Button.Rank.TERTIARY -> buttonMediumSizeTertiaryRankVerticalPadding
        }
        horizontalPadding = when (inputs.rank) {
          Button.Rank.PRIMARY -> buttonMediumSizePrimaryRankHorizontalPadding
          Button.Rank.SECONDARY -> buttonMediumSizeSecondaryRankHorizontalPadding
          Button.Rank.TERTIARY -> buttonMediumSizeTertiaryRankHorizontalPadding
        }
      }
      Button.Size.LARGE -> {
        textSize = buttonLargeSizeTextSize
        textLeading = buttonLargeSizeTextLeading
        minHeight = buttonLargeSizeMinimumHeight
        verticalPadding = when (inputs.rank) {
          Button.Rank.PRIMARY -> buttonLargeSizePrimaryRankVerticalPadding
          Button.Rank.SECONDARY -> buttonLargeSizeSecondaryRankVerticalPadding
          Button.Rank.TERTIARY -> buttonLargeSizeTertiaryRankVerticalPadding
        }
        horizontalPadding = when (inputs.rank) {
          Button.Rank.PRIMARY -> buttonLargeSizePrimaryRankHorizontalPadding
          Button.Rank.SECONDARY -> buttonLargeSizeSecondaryRankHorizontalPadding
          Button.Rank.TERTIARY -> buttonLargeSizeTertiaryRankHorizontalPadding
        }
      }
    }
  }

  // Integer token values become sp for text and dp for layout. The label weight is fixed to medium
  // whatever the inputs, and the one vertical padding value fills both top and bottom, so space
  // above and below the label is always equal. Corner radius and least width come from tokens that
  // depend on neither size nor rank.
  return MarketButtonStyle(
    label = MarketTextStyle(
      size = MarketFontSize(textSize.sp),
      lineHeight = MarketLineHeight(textLeading.sp),
      fontWeight = MarketFontWeight.MEDIUM,
    ),
    labelColors = label,
    background = RectangleStyle(
      fillColors = background,
      cornerRadius = dimensions.buttonBorderRadius.dp,
    ),
    layout = ButtonLayoutStyle(
      minHeight = minHeight.dp,
      minWidth = dimensions.buttonMinimumWidth.dp,
      horizontalPadding = horizontalPadding.dp,
      topPadding = verticalPadding.dp,
      bottomPadding = verticalPadding.dp,
    ),
  )
}
