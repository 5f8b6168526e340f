/*
 * Turns the design tokens' colours and dimensions into the style of a row of a given size.
 * mapRowStyle builds the text styles and state colours of the row's parts and takes the row's
 * block from mapCustomRowStyle, passing the same inputs so both follow one size. rowStates wraps
 * six colour tokens into state colours by position: normal, pressed, focus, hover, disabled,
 * selected. All six are Long, so the compiler cannot catch tokens passed in the wrong order.
 */
package com.squareup.ui.market.core.theme.mappings

import com.squareup.ui.market.core.components.properties.Row
import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.text.font.MarketFontSize
import com.squareup.ui.market.core.text.MarketLineHeight
import com.squareup.ui.market.core.text.font.MarketFontWeight
import com.squareup.ui.market.core.theme.RowStyleInputs
import com.squareup.ui.market.core.theme.styles.MarketRowBlockStyle
import com.squareup.ui.market.core.theme.styles.MarketRowElementsStyle
import com.squareup.ui.market.core.theme.styles.MarketRowStyle
import com.squareup.ui.market.core.theme.styles.MarketTextStyle
import com.squareup.ui.market.core.theme.styles.RectangleStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.model.resources.sp

/** A row colour in each state, from the tokens of that colour in the normal ... selected states. */
private fun rowStates(
  normal: Long,
  pressed: Long,
  focus: Long,
  hover: Long,
  disabled: Long,
  selected: Long,
) = MarketStateColors(
  normal = MarketColor(normal),
  pressed = MarketColor(pressed),
  focus = MarketColor(focus),
  hover = MarketColor(hover),
  disabled = MarketColor(disabled),
  selected = MarketColor(selected),
)

/** The block of a row of [inputs]' size: its padding, spacing, background and separator. */
internal fun mapCustomRowStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
  inputs: RowStyleInputs,
): MarketRowBlockStyle = with(colors) {
  // This `when` has no else, so it must name every Row.Size. A new size fails to compile here
  // until it gets a branch.
  val verticalPadding = when (inputs.size) {
    Row.Size.SMALL -> dimensions.rowSmallSizeVerticalPadding
    Row.Size.MEDIUM -> dimensions.rowMediumSizeVerticalPadding
  }
  // The block has no top divider (it stays at its default of zero). Its bottom divider is the
  // separator height thick, in the separator colour of each state.
  MarketRowBlockStyle(
    padding = FourDimenModel.of(0.dp, verticalPadding.dp),
    spacing = dimensions.rowHorizontalSpacing.dp,
    background = RectangleStyle(
      rowStates(
        rowNormalStateBackgroundColor, rowPressedStateBackgroundColor,
        rowFocusStateBackgroundColor, rowHoverStateBackgroundColor,
        rowNormalStateBackgroundColor, rowSelectedStateBackgroundColor,
      )
    ),
    bottomDivider = dimensions.rowSeparatorHeight.dp,
    bottomDividerColors = rowStates(
      rowNormalStateSeparatorColor, rowPressedStateSeparatorColor, rowFocusStateSeparatorColor,
      rowHoverStateSeparatorColor, rowDisabledStateSeparatorColor, rowSelectedStateSeparatorColor,
    ),
  )
}

/** The style of a row of [inputs]' size. */
internal fun mapRowStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
  inputs: RowStyleInputs,
): MarketRowStyle = with(colors) {
  // Token sizes are plain Ints, read as sp; the leading becomes the line height. For example, size
  // 14 with leading 20 gives MarketFontSize(14.sp) and MarketLineHeight(20.sp).
  fun text(size: Int, leading: Int, weight: MarketFontWeight) = MarketTextStyle(
    size = MarketFontSize(size.sp),
    lineHeight = MarketLineHeight(leading.sp),
    fontWeight = weight,
  )
  // Unlike the exhaustive `when` in mapCustomRowStyle, only SMALL makes this true. Every other
  // size takes the medium tokens below.
  val small = inputs.size == Row.Size.SMALL
  // The title is MEDIUM weight at both sizes; only its size and leading follow the row size.
  val title = with(dimensions) {
    if (small) text(rowSmallSizeTextSize, rowSmallSizeTextLeading, MarketFontWeight.MEDIUM)
    else text(rowMediumSizeTextSize, rowMediumSizeTextLeading, MarketFontWeight.MEDIUM)
  }
  // Secondary text is REGULAR weight at both sizes.
  val secondary = with(dimensions) {
    if (small) text(rowSmallSizeSubtextSize, rowSmallSizeSubtextLeading, MarketFontWeight.REGULAR)
    else text(rowMediumSizeSubtextSize, rowMediumSizeSubtextLeading, MarketFontWeight.REGULAR)
  }
  // Side text reads the primary side-text tokens at REGULAR weight.
  val side = with(dimensions) {
    if (small) {
      text(rowSmallSizeSideTextPrimarySize, rowSmallSizeSideTextPrimaryLeading, MarketFontWeight.REGULAR)
    } else {
      text(rowMediumSizeSideTextPrimarySize, rowMediumSizeSideTextPrimaryLeading, MarketFontWeight.REGULAR)
    }
  }
  // One set of drill colours serves both the chevron and the icon.
  val drill = rowStates(
    rowNormalStateDrillColor, rowPressedStateDrillColor, rowFocusStateDrillColor,
    rowHoverStateDrillColor, rowDisabledStateDrillColor, rowSelectedStateDrillColor,
  )
  // The icon background is a single colour, the hover background token, and does not change with
  // state. The leading image is 24 or 40 dp by size, fixed here rather than read from the tokens.
  MarketRowStyle(
    rowBlockStyle = mapCustomRowStyle(colors, dimensions, inputs),
    elementsStyle = MarketRowElementsStyle(
      titleTextStyle = title,
      titleColor = rowStates(
        rowNormalStateTextColor, rowPressedStateTextColor, rowFocusStateTextColor,
        rowHoverStateTextColor, rowDisabledStateTextColor, rowSelectedStateTextColor,
      ),
      secondaryTextStyle = secondary,
      secondaryTextColor = rowStates(
        rowNormalStateSubtextColor, rowPressedStateSubtextColor, rowFocusStateSubtextColor,
        rowHoverStateSubtextColor, rowDisabledStateSubtextColor, rowSelectedStateSubtextColor,
      ),
      sideTextStyle = side,
      sideTextColor = rowStates(
        rowNormalStateSideTextPrimaryColor, rowPressedStateSideTextPrimaryColor,
        rowFocusStateSideTextPrimaryColor, rowHoverStateSideTextPrimaryColor,
        rowDisabledStateSideTextPrimaryColor, rowSelectedStateSideTextPrimaryColor,
      ),
      chevronColor = drill,
      iconColor = drill,
      iconBackgroundColor = MarketColor(rowHoverStateBackgroundColor),
      leadingImageSize = if (small) 24.dp else 40.dp,
    ),
  )
}
