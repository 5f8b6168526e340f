/*
 * Derives a text link style from a size and a variant. Size selects the font size, leading,
 * vertical padding and base label type. Variant selects one base color, which each interaction
 * state then tints with its own opacity token. Text is always centered, and the minimum height
 * comes from TextLinkDefaults.
 */
package com.squareup.ui.market.core.theme.mappings

import com.squareup.ui.market.core.components.defaults.TextLinkDefaults
import com.squareup.ui.market.core.components.properties.TextLink
import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.graphics.withAlpha
import com.squareup.ui.market.core.text.MarketLineHeight
import com.squareup.ui.market.core.text.MarketTextAlignment
import com.squareup.ui.market.core.text.font.MarketFontSize
import com.squareup.ui.market.core.theme.LazyMap
import com.squareup.ui.market.core.theme.TextLinkStyleInputs
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.core.theme.styles.MarketTextLinkStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.model.resources.sp

internal fun mapTextLinkStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
  inputs: TextLinkStyleInputs,
  textStyles: LazyMap<MarketLabelType, MarketLabelStyle>
): MarketTextLinkStyle {
  // Destructures inputs positionally: its first component is used as the size and its second as
  // the variant.
  val (size, variant) = inputs

  // These are declared without values, so the compiler requires each branch of the when below to
  // assign all three before they are used.
  val fontSize: MarketFontSize
  val lineHeight: MarketLineHeight
  val padding: FourDimenModel
  // Padding sets only top and bottom, both from the same vertical token for that size. Start and
  // end are left to whatever FourDimenModel.relative uses when they are omitted.
  when (size) {
    TextLink.Size.SMALL -> {
      fontSize = MarketFontSize(dimensions.textLinkSmallSizeTextSize.sp)
      lineHeight = MarketLineHeight(dimensions.textLinkSmallSizeTextLeading.sp)
      padding = FourDimenModel.relative(
        top = dimensions.textLinkSmallSizeVerticalPadding.dp,
        bottom = dimensions.textLinkSmallSizeVerticalPadding.dp
      )
    }
    TextLink.Size.MEDIUM -> {
      fontSize = MarketFontSize(dimensions.textLinkMediumSizeTextSize.sp)
      lineHeight = MarketLineHeight(dimensions.textLinkMediumSizeTextLeading.sp)
      padding = FourDimenModel.relative(
        top = dimensions.textLinkMediumSizeVerticalPadding.dp,
        bottom = dimensions.textLinkMediumSizeVerticalPadding.dp
      )
    }
  }

  // The variant only picks the base color; differences between states come from the opacities
  // applied when building the result.
  val variantColor = when (variant) {
    TextLink.Variant.NORMAL -> colors.textLinkNormalVariantColor
    TextLink.Variant.DESTRUCTIVE -> colors.textLinkDestructiveVariantColor
  }

  // Small links start from EMPHASIS_20 and medium links from EMPHASIS_30. Each then takes the
  // size-specific font size and leading chosen above, so only the label type's remaining text
  // properties carry over.
  val textStyle = textStyles[size.toMarketLabelType()].textStyle.copy(
    size = fontSize,
    lineHeight = lineHeight
  )

  // One variant color is given a separate alpha per state from the opacity tokens. For example, a
  // pressed destructive link uses the destructive variant color with textLinkPressedStateOpacity.
  return MarketTextLinkStyle(
    colors = MarketStateColors(
      normal = MarketColor(variantColor).withAlpha(colors.textLinkNormalStateOpacity),
      pressed = MarketColor(variantColor).withAlpha(colors.textLinkPressedStateOpacity),
      hover = MarketColor(variantColor).withAlpha(colors.textLinkHoverStateOpacity),
      disabled = MarketColor(variantColor).withAlpha(colors.textLinkDisabledStateOpacity)
    ),
    textStyle = textStyle,
    alignment = MarketTextAlignment.Center,
    minHeight = TextLinkDefaults.minHeight,
    padding = padding
  )
}

/**
 * Maps each size to the label type whose text style is the base at the textStyles lookup.
 */
private fun TextLink.Size.toMarketLabelType() =
  when (this) {
    TextLink.Size.SMALL -> MarketLabelType.EMPHASIS_20
    TextLink.Size.MEDIUM -> MarketLabelType.EMPHASIS_30
  }
