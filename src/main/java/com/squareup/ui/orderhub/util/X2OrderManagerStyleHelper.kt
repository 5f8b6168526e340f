/*
 * Builds enlarged copies of Market styles for Order Manager by multiplying font sizes, line
 * heights, fixed dimensions and paddings by scaleFactor, which is 1.4 unless another value is
 * given. Each public override hands its input to a private overload of scale. That overload copies
 * the style and replaces only its size-related fields, recursing into nested text styles, font
 * sizes and dimensions. The recursion ends at FixedDimen, whose integer value is multiplied and
 * truncated, while ResourceDimen values pass through untouched. emphasis30 and paragraph30 start
 * from the stylesheet's base typographies, and apart from the constructor values no state is kept
 * between calls.
 */
package com.squareup.ui.orderhub.util

import com.squareup.ui.market.core.text.font.MarketFontSize
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.styles.MarketButtonStyle
import com.squareup.ui.market.core.theme.styles.MarketHeaderStyle
import com.squareup.ui.market.core.theme.styles.MarketIconButtonStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.core.theme.styles.MarketRadioStyle
import com.squareup.ui.market.core.theme.styles.MarketRowStyle
import com.squareup.ui.market.core.theme.styles.MarketTextStyle
import com.squareup.ui.market.core.theme.styles.MarketTriStateCheckboxStyle
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FixedDimen
import com.squareup.ui.model.resources.ResourceDimen

/**
 * Scales the Market styles used by Order Manager on X2.
 *
 * @param scaleFactor determines the percentage increase from the default. 40% used by default.
 */
class X2OrderManagerStyleHelper(
  val stylesheet: MarketStylesheet,
  private val scaleFactor: Float = 1.4f
) : OrderManagerStyleHelper {

  /**
   * Reads the emphasis30 typography from the stylesheet on each call and returns a scaled copy of
   * it.
   */
  override fun emphasis30(): MarketTextStyle {
    val emphasis30Style = stylesheet.typographies.emphasis30

    return scale(emphasis30Style, scaleFactor)
  }

  override fun paragraph30(): MarketTextStyle {
    val paragraph30Style = stylesheet.typographies.paragraph30

    return scale(paragraph30Style, scaleFactor)
  }

  override fun modifyLabelStyle(marketLabelStyle: MarketLabelStyle) =
    scale(marketLabelStyle, scaleFactor)

  override fun modifyTextStyle(marketTextStyle: MarketTextStyle) =
    scale(marketTextStyle, scaleFactor)

  override fun modifyButtonStyle(buttonStyle: MarketButtonStyle) =
    scale(buttonStyle, scaleFactor)

  override fun modifyHeaderStyle(headerStyle: MarketHeaderStyle) =
    scale(headerStyle, scaleFactor)

  /**
   * A fixed dimension of 7 comes back as 9, because the scaled value of about 9.8 is truncated to
   * an integer.
   */
  override fun modifyFixedDimension(fixedDimen: FixedDimen) = scale(fixedDimen, scaleFactor)

  override fun modifyCheckbox(checkboxStyle: MarketTriStateCheckboxStyle) =
    scale(checkboxStyle, scaleFactor)

  override fun modifyRowStyle(marketRowStyle: MarketRowStyle): MarketRowStyle {
    return scale(marketRowStyle, scaleFactor)
  }

  override fun modifyIconButtonStyle(marketIconButtonStyle: MarketIconButtonStyle): MarketIconButtonStyle {
    return scale(marketIconButtonStyle, scaleFactor)
  }

  override fun modifyRadioStyle(marketRadioStyle: MarketRadioStyle): MarketRadioStyle {
    return scale(marketRadioStyle, scaleFactor)
  }

  /**
   * Only the radio's width and height grow; every other field of the style is carried over as it
   * is.
   */
  private fun scale(
    radioStyle: MarketRadioStyle,
    @Suppress("SameParameterValue") scaleFactor: Float
  ): MarketRadioStyle {
    return radioStyle.copy(
      width = scale(radioStyle.width, scaleFactor),
      height = scale(radioStyle.height, scaleFactor),
    )
  }

  /**
   * Only padding is scaled, so the icon button's other properties stay at their original values.
   */
  private fun scale(
    marketIconButtonStyle: MarketIconButtonStyle,
    @Suppress("SameParameterValue") scaleFactor: Float
  ): MarketIconButtonStyle {
    return marketIconButtonStyle.copy(
      padding = scale(marketIconButtonStyle.padding, scaleFactor),
    )
  }

  /**
   * Scales just the title and secondary text styles inside elementsStyle; the row's remaining
   * fields and the other element fields are kept unchanged.
   */
  private fun scale(
    rowStyle: MarketRowStyle,
    @Suppress("SameParameterValue") scaleFactor: Float
  ): MarketRowStyle {
    return rowStyle.copy(
      elementsStyle = rowStyle.elementsStyle.copy(
          titleTextStyle = scale(rowStyle.elementsStyle.titleTextStyle, scaleFactor),
          secondaryTextStyle = scale(rowStyle.elementsStyle.secondaryTextStyle, scaleFactor),
      ),
    )
  }

  private fun scale(
    checkboxStyle: MarketTriStateCheckboxStyle,
    @Suppress("SameParameterValue") scaleFactor: Float
  ): MarketTriStateCheckboxStyle {
    return checkboxStyle.copy(
      width = scale(checkboxStyle.width, scaleFactor),
      height = scale(checkboxStyle.height, scaleFactor),
    )
  }

  /**
   * Scales the header text plus both action button text styles, enabled and disabled, so the two
   * states keep the same size as each other.
   */
  private fun scale(
    headerStyle: MarketHeaderStyle,
    @Suppress("SameParameterValue") scaleFactor: Float
  ): MarketHeaderStyle {
    return headerStyle.copy(
      textStyle = scale(headerStyle.textStyle, scaleFactor),
      actionButtonTextStyle = scale(headerStyle.actionButtonTextStyle, scaleFactor),
      actionButtonTextStyleDisabled = scale(headerStyle.actionButtonTextStyleDisabled, scaleFactor),
    )
  }

  private fun scale(
    labelStyle: MarketLabelStyle,
    @Suppress("SameParameterValue") scaleFactor: Float
  ): MarketLabelStyle {
    return labelStyle.copy(
      textStyle = scale(labelStyle.textStyle, scaleFactor)
    )
  }

  /**
   * The button label is scaled together with the layout's minimum height, top, bottom and
   * horizontal padding, so the text and its surrounding space grow at the same rate.
   */
  private fun scale(
    buttonStyle: MarketButtonStyle,
    @Suppress("SameParameterValue") scaleFactor: Float
  ): MarketButtonStyle {
    return buttonStyle.copy(
      label = scale(buttonStyle.label, scaleFactor),
      layout = buttonStyle.layout.copy(
        minHeight = scale(buttonStyle.layout.minHeight, scaleFactor),
        topPadding = scale(buttonStyle.layout.topPadding, scaleFactor),
        bottomPadding = scale(buttonStyle.layout.bottomPadding, scaleFactor),
        horizontalPadding = scale(buttonStyle.layout.horizontalPadding, scaleFactor)
      )
    )
  }

  private fun scale(
    textStyle: MarketTextStyle,
    @Suppress("SameParameterValue") scaleFactor: Float
  ): MarketTextStyle {
    // Scales the font size; a null line height stays null, otherwise its value is scaled by the
    // matching overload and put back with copy.
    return textStyle.copy(
      size = scale(textStyle.size, scaleFactor),
      lineHeight = textStyle.lineHeight?.let { lineHeight ->
        lineHeight.copy(scale(lineHeight.value, scaleFactor))
      }
    )
  }

  private fun scale(
    originalSize: MarketFontSize,
    @Suppress("SameParameterValue") scaleFactor: Float
  ): MarketFontSize {
    // The font size keeps its other properties, and only its numeric value goes through scaling.
    return originalSize.copy(
      value = scale(originalSize.value, scaleFactor)
    )
  }

  private fun scale(
    dimen: DimenModel,
    @Suppress("SameParameterValue") scaleFactor: Float
  ): DimenModel {
    // Only fixed dimensions can be multiplied here; a resource-backed dimension has no numeric
    // value at this point, so it is returned as given.
    return when (dimen) {
      is FixedDimen -> scale(dimen, scaleFactor)
      is ResourceDimen -> dimen
    }
  }

  private fun scale(
    fixedDimen: FixedDimen,
    @Suppress("SameParameterValue") scaleFactor: Float
  ): FixedDimen {
    // toInt truncates toward zero, so results round down for positive values. Repeated scaling can
    // therefore drift below exact multiples.
    return fixedDimen.copy(
      (fixedDimen.value * scaleFactor).toInt()
    )
  }
}
