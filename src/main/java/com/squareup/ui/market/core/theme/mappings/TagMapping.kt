/*
 * Builds the tag component's style from design-token colors and dimensions. It starts from the
 * PARAGRAPH_10 label text style and overrides its size and leading with tag-specific tokens.
 * Label, icon, remove-indicator and background colors are each a MarketStateColors with one token
 * per interaction state. Two padding sets cover tags without and with an icon.
 */
package com.squareup.ui.market.core.theme.mappings

import com.squareup.ui.market.core.components.defaults.TagDefaults
import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.text.MarketLineHeight
import com.squareup.ui.market.core.text.font.MarketFontSize
import com.squareup.ui.market.core.theme.LazyMap
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.core.theme.styles.MarketTagStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.model.resources.sp

/**
 * Only the PARAGRAPH_10 entry of textStyles is looked up here. The rest of the result comes
 * straight from the two token dictionaries, plus TagDefaults for the corner radius.
 */
internal fun mapTagStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
  textStyles: LazyMap<MarketLabelType, MarketLabelStyle>
): MarketTagStyle {
  // Only the textStyle of this label style is used; its colors and other label-level settings are
  // dropped.
  val markeStyle = textStyles[MarketLabelType.PARAGRAPH_10]
  // Token values are plain numbers converted to sp. copy replaces just size and line height, so
  // every other text property of the paragraph style carries over to tags unchanged.
  val textStyle = markeStyle.textStyle.copy(
    size = MarketFontSize(dimensions.tagTextSize.sp),
    lineHeight = MarketLineHeight(dimensions.tagTextLeading.sp)
  )

  // Every color group fills all five states (normal, pressed, focus, hover, disabled) from tokens
  // named for that state. In both padding sets the Left tokens feed start and the Right tokens
  // feed end.
  return MarketTagStyle(
    textStyle = textStyle,
    labelColors = MarketStateColors(
      normal = MarketColor(colors.tagNormalStateLabelColor),
      pressed = MarketColor(colors.tagPressedStateLabelColor),
      focus = MarketColor(colors.tagFocusStateLabelColor),
      hover = MarketColor(colors.tagHoverStateLabelColor),
      disabled = MarketColor(colors.tagDisabledStateLabelColor)
    ),
    iconColors = MarketStateColors(
      normal = MarketColor(colors.tagNormalStateIconColor),
      pressed = MarketColor(colors.tagPressedStateIconColor),
      focus = MarketColor(colors.tagFocusStateIconColor),
      hover = MarketColor(colors.tagHoverStateIconColor),
      disabled = MarketColor(colors.tagDisabledStateIconColor)
    ),
    removeIndicatorColors = MarketStateColors(
      normal = MarketColor(colors.tagNormalStateRemoveIndicatorColor),
      pressed = MarketColor(colors.tagPressedStateRemoveIndicatorColor),
      focus = MarketColor(colors.tagFocusStateRemoveIndicatorColor),
      hover = MarketColor(colors.tagHoverStateRemoveIndicatorColor),
      disabled = MarketColor(colors.tagDisabledStateRemoveIndicatorColor)
    ),
    backgroundColors = MarketStateColors(
      normal = MarketColor(colors.tagNormalStateBackgroundColor),
      pressed = MarketColor(colors.tagPressedStateBackgroundColor),
      focus = MarketColor(colors.tagFocusStateBackgroundColor),
      hover = MarketColor(colors.tagHoverStateBackgroundColor),
      disabled = MarketColor(colors.tagDisabledStateBackgroundColor)
    ),
    containerRadius = TagDefaults.containerRadius,
    horizontalSpacing = dimensions.tagHorizontalSpacing.dp,
    basicFormatPadding = FourDimenModel.relative(
      start = dimensions.tagBasicFormatLeftPadding.dp,
      top = dimensions.tagBasicFormatTopPadding.dp,
      end = dimensions.tagBasicFormatRightPadding.dp,
      bottom = dimensions.tagBasicFormatBottomPadding.dp,
    ),
    withIconFormatPadding = FourDimenModel.relative(
      start = dimensions.tagWithIconFormatLeftPadding.dp,
      top = dimensions.tagWithIconFormatTopPadding.dp,
      end = dimensions.tagWithIconFormatRightPadding.dp,
      bottom = dimensions.tagWithIconFormatBottomPadding.dp,
    ),
  )
}
