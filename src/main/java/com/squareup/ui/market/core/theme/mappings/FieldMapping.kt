/*
 * Builds the base text field style and the select field style from the field tokens of the style
 * dictionary. mapFieldStyle reads the input text size and leading, the state colours, the hint
 * colour, the padding and three backgrounds. mapSelectFieldStyle calls mapFieldStyle and then adds
 * icon gaps and expand-icon colours, so any change to the base style also reaches select fields.
 * Both run inside with(colors), so colour tokens are named without a prefix while dimension tokens
 * stay qualified.
 */
package com.squareup.ui.market.core.theme.mappings

import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.text.MarketLineHeight
import com.squareup.ui.market.core.text.font.MarketFontSize
import com.squareup.ui.market.core.theme.styles.MarketFieldBackgroundStyle
import com.squareup.ui.market.core.theme.styles.MarketFieldStyle
import com.squareup.ui.market.core.theme.styles.MarketSelectFieldStyle
import com.squareup.ui.market.core.theme.styles.MarketTextStyle
import com.squareup.ui.market.core.theme.styles.RectangleStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.model.resources.sp

/** The style all fields share, from the field tokens. */
internal fun mapFieldStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketFieldStyle = with(colors) {
  // Every field background shares the field corner radius. Only the fill, the border colour and
  // the border width change between backgrounds, and each colour is one value used for every
  // state.
  fun background(fill: Long, border: Long, borderWidth: Int) = RectangleStyle(
    fillColors = MarketStateColors(MarketColor(fill)),
    borderColors = MarketStateColors(MarketColor(border)),
    borderWidth = borderWidth.dp,
    cornerRadius = dimensions.fieldBorderRadius.dp
  )
  // The error background keeps the normal fill but takes the invalid border colour and the
  // focus-state border width, so an invalid field draws its border as thick as a focused one. The
  // padding passes horizontal first, then vertical, to FourDimenModel.of.
  MarketFieldStyle(
    textStyle = MarketTextStyle(
      size = MarketFontSize(dimensions.fieldInputSize.sp),
      lineHeight = MarketLineHeight(dimensions.fieldInputLeading.sp)
    ),
    textStateColors = MarketStateColors(
      normal = MarketColor(fieldNormalStateInputColor),
      focus = MarketColor(fieldFocusStateInputColor),
      hover = MarketColor(fieldHoverStateInputColor),
      disabled = MarketColor(fieldDisabledStateInputColor)
    ),
    hintColors = MarketStateColors(MarketColor(fieldPlaceholderTextColor)),
    padding = FourDimenModel.of(
      dimensions.fieldEmptyPhaseHorizontalPaddingSize.dp,
      dimensions.fieldEmptyPhaseVerticalPaddingSize.dp
    ),
    background = MarketFieldBackgroundStyle(
      normal = background(
        fieldNormalStateBackgroundColor, fieldNormalStateNormalValidityBorderColor,
        dimensions.fieldBorderSize
      ),
      focused = background(
        fieldFocusStateBackgroundColor, fieldFocusStateNormalValidityBorderColor,
        dimensions.fieldFocusStateBorderSize
      ),
      error = background(
        fieldNormalStateBackgroundColor, fieldNormalStateInvalidValidityBorderColor,
        dimensions.fieldFocusStateBorderSize
      )
    )
  )
}

/** The style of a select field: the shared field style and its icons' gaps and colours. */
internal fun mapSelectFieldStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketSelectFieldStyle = with(colors) {
  // The left icon and the expand icon have the same gap before them. The expand icon uses the
  // field's normal and disabled input colours, so it takes the same colours as the entered text in
  // those two states.
  MarketSelectFieldStyle(
    fieldStyle = mapFieldStyle(colors, dimensions),
    leftIconStyle = MarketSelectFieldStyle.LeftIconStyle(
      marginBefore = dimensions.fieldIconBufferSize.dp
    ),
    expandIconStyle = MarketSelectFieldStyle.ExpandIconStyle(
      marginBefore = dimensions.fieldIconBufferSize.dp,
      colors = MarketStateColors(
        normal = MarketColor(fieldNormalStateInputColor),
        disabled = MarketColor(fieldDisabledStateInputColor)
      )
    )
  )
}
