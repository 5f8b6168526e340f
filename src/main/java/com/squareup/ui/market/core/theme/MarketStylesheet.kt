package com.squareup.ui.market.core.theme

import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.theme.mappings.mapButtonStyle
import com.squareup.ui.market.core.theme.mappings.mapIconButtonStyle
import com.squareup.ui.market.core.theme.styles.MarketIconButtonStyle
import com.squareup.ui.market.core.theme.styles.MarketButtonStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.core.theme.styles.MarketTextStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.DimenModel

/**
 * The styles of the market design system, made from its tokens: the named [colors], [spacings]
 * and [typographies], and the style of each kind of label ([textStyles]).
 */
class MarketStylesheet(
  override val colorTokens: MarketStyleDictionary.Colors,
  override val dimenTokens: MarketStyleDictionary.Dimensions,
) : Stylesheet<MarketStyleDictionary.Colors, MarketStyleDictionary.Dimensions> {

  val colors: Colors by lazy { mapColorsFor(colorTokens, dimenTokens) }

  val spacings: Spacings by lazy { SpacingsMapper(colorTokens, dimenTokens) }

  val typographies: Typography by lazy { TypographiesMapper(colorTokens, dimenTokens) }

  val textStyles: LazyMap<MarketLabelType, MarketLabelStyle> =
    LazyMap { type -> TextStylesMapper(colorTokens, dimenTokens, type) }

  /** The style of a button for each [ButtonStyleInputs]. */
  val buttonStyles: LazyMap<ButtonStyleInputs, MarketButtonStyle> =
    LazyMap { inputs -> mapButtonStyle(colorTokens, dimenTokens, inputs) }

  /** The style of an icon button for each [IconButtonStyleInputs]. */
  val iconButtonStyles: LazyMap<IconButtonStyleInputs, MarketIconButtonStyle> =
    LazyMap { inputs -> mapIconButtonStyle(colorTokens, dimenTokens, inputs) }

  /** The style of a row for each [RowStyleInputs]. */
  val rowStyle: LazyMap<RowStyleInputs, com.squareup.ui.market.core.theme.styles.MarketRowStyle> =
    LazyMap { inputs ->
      com.squareup.ui.market.core.theme.mappings.mapRowStyle(colorTokens, dimenTokens, inputs)
    }

  /** The block of a row (padding, spacing, background, dividers) for each [RowStyleInputs]. */
  val rowBlockStyle: LazyMap<RowStyleInputs, com.squareup.ui.market.core.theme.styles.MarketRowBlockStyle> =
    LazyMap { inputs -> rowStyle[inputs].rowBlockStyle }

  /** The elements of a row (texts, accessories) for each [RowStyleInputs]. */
  val rowElementsStyle: LazyMap<RowStyleInputs, com.squareup.ui.market.core.theme.styles.MarketRowElementsStyle> =
    LazyMap { inputs -> rowStyle[inputs].elementsStyle }

  /** The style of radio buttons. */
  val radioStyle: com.squareup.ui.market.core.theme.styles.MarketRadioStyle by lazy {
    com.squareup.ui.market.core.theme.mappings.mapRadioStyle(colorTokens, dimenTokens)
  }

  /** The style of checkboxes: the size of the radio control. */
  val checkboxStyle: com.squareup.ui.market.core.theme.styles.MarketTriStateCheckboxStyle by lazy {
    com.squareup.ui.market.core.theme.styles.MarketTriStateCheckboxStyle(radioStyle.width, radioStyle.height)
  }

  /** [checkboxStyle] under the name the tri-state checkboxes of item selection read. */
  val triStateCheckboxStyle: com.squareup.ui.market.core.theme.styles.MarketTriStateCheckboxStyle
    get() = checkboxStyle

  /** The style of a plain label, the paragraph text style. */
  val labelStyle: MarketLabelStyle
    get() = textStyles[MarketLabelType.PARAGRAPH_30]

  /** The style of content cards. */
  val contentCardStyle: com.squareup.ui.market.core.theme.styles.MarketContentCardStyle by lazy {
    com.squareup.ui.market.core.theme.mappings.mapContentCardStyle(colorTokens, dimenTokens)
  }

  /** The style of headers. */
  val headerStyle: com.squareup.ui.market.core.theme.styles.MarketHeaderStyle by lazy {
    mapHeaderStyle(this)
  }

  /** The header styles by the size of their title. */
  val headerStyles: HeaderStyles by lazy {
    HeaderStyles(header30 = headerStyle.copy(textStyle = typographies.heading30))
  }

  /** The style of button groups. */
  val buttonGroupStyle: com.squareup.ui.market.core.theme.styles.MarketButtonGroupStyle
    get() = headerStyle.buttonGroupStyle

  /** The styles of fields. */
  val fieldStyles: FieldStyles by lazy {
    FieldStyles(
      textFieldStyle = com.squareup.ui.market.core.theme.mappings.mapTextFieldStyle(colorTokens, dimenTokens),
      selectFieldStyle = com.squareup.ui.market.core.theme.mappings.mapSelectFieldStyle(colorTokens, dimenTokens)
    )
  }

  /** How the toast service stacks its toasts: a constant 24dp between them, on no token. */
  val toastServiceStyle: com.squareup.ui.market.core.theme.styles.MarketToastServiceStyle by lazy {
    com.squareup.ui.market.core.theme.styles.MarketToastServiceStyle(
      toastSpacing = com.squareup.ui.model.resources.FixedDimen(24, com.squareup.ui.model.resources.FixedDimen.Unit.DP)
    )
  }

  /** The style of a toast of each type. */
  val toastStyles: LazyMap<com.squareup.ui.market.core.components.toasts.ToastType, com.squareup.ui.market.core.theme.styles.MarketToastStyle> =
    LazyMap { type -> com.squareup.ui.market.core.theme.mappings.mapMarketToastStyle(type, this) }

  /** Header styles: [header30] titles in the heading 30 type. */
  data class HeaderStyles(
    val header30: com.squareup.ui.market.core.theme.styles.MarketHeaderStyle
  )

  /** The style of each kind of field. */
  data class FieldStyles(
    val textFieldStyle: com.squareup.ui.market.core.theme.styles.MarketTextFieldStyle,
    val selectFieldStyle: com.squareup.ui.market.core.theme.styles.MarketSelectFieldStyle
  )

  /** The named colours of the design system. */
  data class Colors(
    val text10: MarketColor,
    val text20: MarketColor,
    val text30: MarketColor,
    val textBlack: MarketColor,
    val textInverse: MarketColor,
    val textWhite: MarketColor,
    val fill10: MarketColor,
    val fill20: MarketColor,
    val fill30: MarketColor,
    val fill40: MarketColor,
    val fill50: MarketColor,
    val fillBlack: MarketColor,
    val fillInverse: MarketColor,
    val fillWhite: MarketColor,
    val surface5: MarketColor,
    val surface10: MarketColor,
    val surface20: MarketColor,
    val surface30: MarketColor,
    val surfaceInverse: MarketColor,
    val surfaceOverlay: MarketColor,
    val divider10: MarketColor,
    val divider20: MarketColor,
    val focus: MarketColor,
    val focusRing: MarketColor,
    val critical10: MarketColor,
    val critical20: MarketColor,
    val critical30: MarketColor,
    val critical40: MarketColor,
    val criticalFill: MarketColor,
    val criticalText: MarketColor,
    val emphasis10: MarketColor,
    val emphasis20: MarketColor,
    val emphasis30: MarketColor,
    val emphasis40: MarketColor,
    val emphasisFill: MarketColor,
    val emphasisText: MarketColor,
    val success10: MarketColor,
    val success20: MarketColor,
    val success30: MarketColor,
    val success40: MarketColor,
    val successFill: MarketColor,
    val successText: MarketColor,
    val warning10: MarketColor,
    val warning20: MarketColor,
    val warning30: MarketColor,
    val warning40: MarketColor,
    val warningFill: MarketColor,
    val warningText: MarketColor,
    val extended: ExtendedColors,
  )

  /** The colours of the hues beside the named ones: the fill, four steps and the text colour. */
  data class ExtendedColors(
    val blue: MarketColor,
    val blue10: MarketColor,
    val blue20: MarketColor,
    val blue30: MarketColor,
    val blue40: MarketColor,
    val blueText: MarketColor,
    val brown: MarketColor,
    val brown10: MarketColor,
    val brown20: MarketColor,
    val brown30: MarketColor,
    val brown40: MarketColor,
    val brownText: MarketColor,
    val burgundy: MarketColor,
    val burgundy10: MarketColor,
    val burgundy20: MarketColor,
    val burgundy30: MarketColor,
    val burgundy40: MarketColor,
    val burgundyText: MarketColor,
    val forest: MarketColor,
    val forest10: MarketColor,
    val forest20: MarketColor,
    val forest30: MarketColor,
    val forest40: MarketColor,
    val forestText: MarketColor,
    val gold: MarketColor,
    val gold10: MarketColor,
    val gold20: MarketColor,
    val gold30: MarketColor,
    val gold40: MarketColor,
    val goldText: MarketColor,
    val green: MarketColor,
    val green10: MarketColor,
    val green20: MarketColor,
    val green30: MarketColor,
    val green40: MarketColor,
    val greenText: MarketColor,
    val orange: MarketColor,
    val orange10: MarketColor,
    val orange20: MarketColor,
    val orange30: MarketColor,
    val orange40: MarketColor,
    val orangeText: MarketColor,
    val pink: MarketColor,
    val pink10: MarketColor,
    val pink20: MarketColor,
    val pink30: MarketColor,
    val pink40: MarketColor,
    val pinkText: MarketColor,
    val purple: MarketColor,
    val purple10: MarketColor,
    val purple20: MarketColor,
    val purple30: MarketColor,
    val purple40: MarketColor,
    val purpleText: MarketColor,
    val red: MarketColor,
    val red10: MarketColor,
    val red20: MarketColor,
    val red30: MarketColor,
    val red40: MarketColor,
    val redText: MarketColor,
    val sky: MarketColor,
    val sky10: MarketColor,
    val sky20: MarketColor,
    val sky30: MarketColor,
    val sky40: MarketColor,
    val skyText: MarketColor,
    val taupe: MarketColor,
    val taupe10: MarketColor,
    val taupe20: MarketColor,
    val taupe30: MarketColor,
    val taupe40: MarketColor,
    val taupeText: MarketColor,
    val teal: MarketColor,
    val teal10: MarketColor,
    val teal20: MarketColor,
    val teal30: MarketColor,
    val teal40: MarketColor,
    val tealText: MarketColor,
    val yellow: MarketColor,
    val yellow10: MarketColor,
    val yellow20: MarketColor,
    val yellow30: MarketColor,
    val yellow40: MarketColor,
    val yellowText: MarketColor,
  ) {
    /** The blue hue's fill, [blue]. */
    val blueFill: MarketColor get() = blue
  }

  /** The spacing steps of the design system. */
  data class Spacings(
    val spacing25: DimenModel,
    val spacing100: DimenModel,
    val spacing150: DimenModel,
    val spacing200: DimenModel,
    val spacing300: DimenModel,
    val spacing400: DimenModel,
    val spacing500: DimenModel,
  )

  /** The text styles of the design system. */
  data class Typography(
    val display10: MarketTextStyle,
    val heading5: MarketTextStyle,
    val heading10: MarketTextStyle,
    val heading20: MarketTextStyle,
    val heading30: MarketTextStyle,
    val paragraph10: MarketTextStyle,
    val paragraph20: MarketTextStyle,
    val paragraph30: MarketTextStyle,
    val emphasis10: MarketTextStyle,
    val emphasis20: MarketTextStyle,
    val emphasis30: MarketTextStyle,
  )
}

private fun mapColorsFor(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketStylesheet.Colors = com.squareup.ui.market.core.theme.mappings.mapColors(colors, dimensions)
