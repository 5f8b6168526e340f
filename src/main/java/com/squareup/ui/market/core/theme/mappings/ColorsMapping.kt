/*
 * Builds the stylesheet's shared colour palette, spacing scale and typography scale from the style
 * dictionary, and builds a label style on top of the typography. Each builder reads tokens one to
 * one: a colour wraps a Long token in MarketColor, a spacing turns an integer token into dp, and a
 * type style pairs a size and a leading in sp with a weight that is fixed for each kind. Every
 * builder takes both the colours and the dimensions, but mapColors reads only colours and the
 * spacing and typography builders read only dimensions; @Suppress hides the resulting
 * unused-parameter warning. mapLabelStyle calls mapTypographies on every call and then picks one
 * entry by label type, so the two must cover the same kinds.
 */
package com.squareup.ui.market.core.theme.mappings

import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.market.core.text.MarketLineHeight
import com.squareup.ui.market.core.text.font.MarketFontSize
import com.squareup.ui.market.core.text.font.MarketFontWeight
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.MarketStylesheet.ExtendedColors
import com.squareup.ui.market.core.theme.styles.MarketLabelStyle
import com.squareup.ui.market.core.theme.styles.MarketLabelType
import com.squareup.ui.market.core.theme.styles.MarketLabelType.DISPLAY_10
import com.squareup.ui.market.core.theme.styles.MarketLabelType.EMPHASIS_10
import com.squareup.ui.market.core.theme.styles.MarketLabelType.EMPHASIS_20
import com.squareup.ui.market.core.theme.styles.MarketLabelType.EMPHASIS_30
import com.squareup.ui.market.core.theme.styles.MarketLabelType.HEADING_10
import com.squareup.ui.market.core.theme.styles.MarketLabelType.HEADING_20
import com.squareup.ui.market.core.theme.styles.MarketLabelType.HEADING_30
import com.squareup.ui.market.core.theme.styles.MarketLabelType.HEADING_5
import com.squareup.ui.market.core.theme.styles.MarketLabelType.PARAGRAPH_10
import com.squareup.ui.market.core.theme.styles.MarketLabelType.PARAGRAPH_20
import com.squareup.ui.market.core.theme.styles.MarketLabelType.PARAGRAPH_30
import com.squareup.ui.market.core.theme.styles.MarketTextStyle
import com.squareup.ui.market.designtokens.market.MarketStyleDictionary
import com.squareup.ui.model.resources.dp
import com.squareup.ui.model.resources.sp

/** The named colours, each from its core colour token. */
@Suppress("UNUSED_PARAMETER")
internal fun mapColors(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketStylesheet.Colors =
  MarketStylesheet.Colors(
    text10 = MarketColor(colors.coreText10Color),
    text20 = MarketColor(colors.coreText20Color),
    text30 = MarketColor(colors.coreText30Color),
    textBlack = MarketColor(colors.coreTextBlackColor),
    textInverse = MarketColor(colors.coreTextInverseColor),
    textWhite = MarketColor(colors.coreTextWhiteColor),
    fill10 = MarketColor(colors.coreFill10Color),
    fill20 = MarketColor(colors.coreFill20Color),
    fill30 = MarketColor(colors.coreFill30Color),
    fill40 = MarketColor(colors.coreFill40Color),
    fill50 = MarketColor(colors.coreFill50Color),
    fillBlack = MarketColor(colors.coreFillBlackColor),
    fillInverse = MarketColor(colors.coreFillInverseColor),
    fillWhite = MarketColor(colors.coreFillWhiteColor),
    surface5 = MarketColor(colors.coreSurface5Color),
    surface10 = MarketColor(colors.coreSurface10Color),
    surface20 = MarketColor(colors.coreSurface20Color),
    surface30 = MarketColor(colors.coreSurface30Color),
    surfaceInverse = MarketColor(colors.coreSurfaceInverseColor),
    surfaceOverlay = MarketColor(colors.coreSurfaceOverlayColor),
    divider10 = MarketColor(colors.coreDivider10Color),
    divider20 = MarketColor(colors.coreDivider20Color),
    focus = MarketColor(colors.coreFocusColor),
    focusRing = MarketColor(colors.coreFocusRingColor),
    critical10 = MarketColor(colors.coreCritical10Color),
    critical20 = MarketColor(colors.coreCritical20Color),
    critical30 = MarketColor(colors.coreCritical30Color),
    critical40 = MarketColor(colors.coreCritical40Color),
    criticalFill = MarketColor(colors.coreCriticalFillColor),
    criticalText = MarketColor(colors.coreCriticalTextColor),
    emphasis10 = MarketColor(colors.coreEmphasis10Color),
    emphasis20 = MarketColor(colors.coreEmphasis20Color),
    emphasis30 = MarketColor(colors.coreEmphasis30Color),
    emphasis40 = MarketColor(colors.coreEmphasis40Color),
    emphasisFill = MarketColor(colors.coreEmphasisFillColor),
    emphasisText = MarketColor(colors.coreEmphasisTextColor),
    success10 = MarketColor(colors.coreSuccess10Color),
    success20 = MarketColor(colors.coreSuccess20Color),
    success30 = MarketColor(colors.coreSuccess30Color),
    success40 = MarketColor(colors.coreSuccess40Color),
    successFill = MarketColor(colors.coreSuccessFillColor),
    successText = MarketColor(colors.coreSuccessTextColor),
    warning10 = MarketColor(colors.coreWarning10Color),
    warning20 = MarketColor(colors.coreWarning20Color),
    warning30 = MarketColor(colors.coreWarning30Color),
    warning40 = MarketColor(colors.coreWarning40Color),
    warningFill = MarketColor(colors.coreWarningFillColor),
    warningText = MarketColor(colors.coreWarningTextColor),
    extended = ExtendedColors(
      blue = MarketColor(colors.coreBlueFillColor),
      blue10 = MarketColor(colors.coreBlue10Color),
      blue20 = MarketColor(colors.coreBlue20Color),
      blue30 = MarketColor(colors.coreBlue30Color),
      blue40 = MarketColor(colors.coreBlue40Color),
      blueText = MarketColor(colors.coreBlueTextColor),
      brown = MarketColor(colors.coreBrownFillColor),
      brown10 = MarketColor(colors.coreBrown10Color),
      brown20 = MarketColor(colors.coreBrown20Color),
      brown30 = MarketColor(colors.coreBrown30Color),
      brown40 = MarketColor(colors.coreBrown40Color),
      brownText = MarketColor(colors.coreBrownTextColor),
      burgundy = MarketColor(colors.coreBurgundyFillColor),
      burgundy10 = MarketColor(colors.coreBurgundy10Color),
      burgundy20 = MarketColor(colors.coreBurgundy20Color),
      burgundy30 = MarketColor(colors.coreBurgundy30Color),
      burgundy40 = MarketColor(colors.coreBurgundy40Color),
      burgundyText = MarketColor(colors.coreBurgundyTextColor),
      forest = MarketColor(colors.coreForestFillColor),
      forest10 = MarketColor(colors.coreForest10Color),
      forest20 = MarketColor(colors.coreForest20Color),
      forest30 = MarketColor(colors.coreForest30Color),
      forest40 = MarketColor(colors.coreForest40Color),
      forestText = MarketColor(colors.coreForestTextColor),
      gold = MarketColor(colors.coreGoldFillColor),
      gold10 = MarketColor(colors.coreGold10Color),
      gold20 = MarketColor(colors.coreGold20Color),
      gold30 = MarketColor(colors.coreGold30Color),
      gold40 = MarketColor(colors.coreGold40Color),
      goldText = MarketColor(colors.coreGoldTextColor),
      green = MarketColor(colors.coreGreenFillColor),
      green10 = MarketColor(colors.coreGreen10Color),
      green20 = MarketColor(colors.coreGreen20Color),
      green30 = MarketColor(colors.coreGreen30Color),
      green40 = MarketColor(colors.coreGreen40Color),
      greenText = MarketColor(colors.coreGreenTextColor),
      orange = MarketColor(colors.coreOrangeFillColor),
      orange10 = MarketColor(colors.coreOrange10Color),
      orange20 = MarketColor(colors.coreOrange20Color),
      orange30 = MarketColor(colors.coreOrange30Color),
      orange40 = MarketColor(colors.coreOrange40Color),
      orangeText = MarketColor(colors.coreOrangeTextColor),
      pink = MarketColor(colors.corePinkFillColor),
      pink10 = MarketColor(colors.corePink10Color),
      pink20 = MarketColor(colors.corePink20Color),
      pink30 = MarketColor(colors.corePink30Color),
      pink40 = MarketColor(colors.corePink40Color),
      pinkText = MarketColor(colors.corePinkTextColor),
      purple = MarketColor(colors.corePurpleFillColor),
      purple10 = MarketColor(colors.corePurple10Color),
      purple20 = MarketColor(colors.corePurple20Color),
      purple30 = MarketColor(colors.corePurple30Color),
      purple40 = MarketColor(colors.corePurple40Color),
      purpleText = MarketColor(colors.corePurpleTextColor),
      red = MarketColor(colors.coreRedFillColor),
      red10 = MarketColor(colors.coreRed10Color),
      red20 = MarketColor(colors.coreRed20Color),
      red30 = MarketColor(colors.coreRed30Color),
      red40 = MarketColor(colors.coreRed40Color),
      redText = MarketColor(colors.coreRedTextColor),
      sky = MarketColor(colors.coreSkyFillColor),
      sky10 = MarketColor(colors.coreSky10Color),
      sky20 = MarketColor(colors.coreSky20Color),
      sky30 = MarketColor(colors.coreSky30Color),
      sky40 = MarketColor(colors.coreSky40Color),
      skyText = MarketColor(colors.coreSkyTextColor),
      taupe = MarketColor(colors.coreTaupeFillColor),
      taupe10 = MarketColor(colors.coreTaupe10Color),
      taupe20 = MarketColor(colors.coreTaupe20Color),
      taupe30 = MarketColor(colors.coreTaupe30Color),
      taupe40 = MarketColor(colors.coreTaupe40Color),
      taupeText = MarketColor(colors.coreTaupeTextColor),
      teal = MarketColor(colors.coreTealFillColor),
      teal10 = MarketColor(colors.coreTeal10Color),
      teal20 = MarketColor(colors.coreTeal20Color),
      teal30 = MarketColor(colors.coreTeal30Color),
      teal40 = MarketColor(colors.coreTeal40Color),
      tealText = MarketColor(colors.coreTealTextColor),
      yellow = MarketColor(colors.coreYellowFillColor),
      yellow10 = MarketColor(colors.coreYellow10Color),
      yellow20 = MarketColor(colors.coreYellow20Color),
      yellow30 = MarketColor(colors.coreYellow30Color),
      yellow40 = MarketColor(colors.coreYellow40Color),
      yellowText = MarketColor(colors.coreYellowTextColor),
    ),
  )

/** The spacing steps, from the core metrics tokens. */
@Suppress("UNUSED_PARAMETER")
internal fun mapSpacings(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketStylesheet.Spacings =
  MarketStylesheet.Spacings(
    spacing25 = dimensions.coreMetricsSpacing25.dp,
    spacing100 = dimensions.coreMetricsSpacing100.dp,
    spacing150 = dimensions.coreMetricsSpacing150.dp,
    spacing200 = dimensions.coreMetricsSpacing200.dp,
    spacing300 = dimensions.coreMetricsSpacing300.dp,
    spacing400 = dimensions.coreMetricsSpacing400.dp,
    spacing500 = dimensions.coreMetricsSpacing500.dp,
  )

/** The text styles: size and leading from the core type tokens, weight by kind. */
@Suppress("UNUSED_PARAMETER")
internal fun mapTypographies(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions
): MarketStylesheet.Typography {
  // Local helper that turns integer tokens into sp: size becomes the font size and leading becomes
  // the line height. For example, style(16, 24, regular) gives a 16sp regular font on 24sp lines.
  // Size comes before leading and both are Int, so a swapped pair still compiles.
  fun style(size: Int, leading: Int, weight: MarketFontWeight) = MarketTextStyle(
    size = MarketFontSize(size.sp),
    lineHeight = MarketLineHeight(leading.sp),
    fontWeight = weight,
  )
  // Display and heading styles use this weight.
  val semibold = MarketFontWeight.SEMIBOLD
  // Paragraph styles use this weight.
  val regular = MarketFontWeight.REGULAR
  // Emphasis styles use this weight, the same medium weight the button mapping gives its labels.
  val medium = MarketFontWeight.MEDIUM
  // with(dimensions) lets the coreType tokens be named without a prefix, and the value of the with
  // block is the Typography that gets returned. colors is never read here.
  return with(dimensions) {
    // Each of the eleven entries reads the Size and Leading tokens that carry its own name. The
    // weight follows the prefix: display and heading get semibold, paragraph gets regular,
    // emphasis gets medium.
    MarketStylesheet.Typography(
      display10 = style(coreTypeDisplay10Size, coreTypeDisplay10Leading, semibold),
      heading5 = style(coreTypeHeading5Size, coreTypeHeading5Leading, semibold),
      heading10 = style(coreTypeHeading10Size, coreTypeHeading10Leading, semibold),
      heading20 = style(coreTypeHeading20Size, coreTypeHeading20Leading, semibold),
      heading30 = style(coreTypeHeading30Size, coreTypeHeading30Leading, semibold),
      paragraph10 = style(coreTypeParagraph10Size, coreTypeParagraph10Leading, regular),
      paragraph20 = style(coreTypeParagraph20Size, coreTypeParagraph20Leading, regular),
      paragraph30 = style(coreTypeParagraph30Size, coreTypeParagraph30Leading, regular),
      emphasis10 = style(coreTypeEmphasis10Size, coreTypeEmphasis10Leading, medium),
      emphasis20 = style(coreTypeEmphasis20Size, coreTypeEmphasis20Leading, medium),
      emphasis30 = style(coreTypeEmphasis30Size, coreTypeEmphasis30Leading, medium),
    )
  }
}

/**
 * The style of a label of [type]: its typography, in the strongest text colour for headings and
 * emphasis and the body text colour for paragraphs, grayed when disabled.
 */
internal fun mapLabelStyle(
  colors: MarketStyleDictionary.Colors,
  dimensions: MarketStyleDictionary.Dimensions,
  type: MarketLabelType
): MarketLabelStyle {
  // Builds the whole typography, all eleven styles, and then keeps only one of them. The result
  // depends only on dimensions and is rebuilt on every call, since nothing is kept between calls.
  val typography = mapTypographies(colors, dimensions)
  // This when has no else, so each of the eleven label types must map to the typography entry of
  // the same name. A new label type stops this from compiling until it has a style to pick.
  val textStyle = when (type) {
    DISPLAY_10 -> typography.display10
    HEADING_5 -> typography.heading5
    HEADING_10 -> typography.heading10
    HEADING_20 -> typography.heading20
    HEADING_30 -> typography.heading30
    PARAGRAPH_10 -> typography.paragraph10
    PARAGRAPH_20 -> typography.paragraph20
    PARAGRAPH_30 -> typography.paragraph30
    EMPHASIS_10 -> typography.emphasis10
    EMPHASIS_20 -> typography.emphasis20
    EMPHASIS_30 -> typography.emphasis30
  }
  // Only the three paragraph types take coreText20Color; display, heading and emphasis all fall
  // through to the else and take coreText10Color. For example, PARAGRAPH_20 gets coreText20Color
  // and HEADING_5 gets coreText10Color. Because of the else, a new label type compiles here and
  // gets coreText10Color.
  val normal = when (type) {
    PARAGRAPH_10, PARAGRAPH_20, PARAGRAPH_30 -> colors.coreText20Color
    else -> colors.coreText10Color
  }
  // Only the normal and disabled colours are set here. Disabled is coreText30Color for every label
  // type; only the normal colour changes with the type.
  return MarketLabelStyle(
    textStyle = textStyle,
    colors = MarketStateColors(
      normal = MarketColor(normal),
      disabled = MarketColor(colors.coreText30Color)
    )
  )
}
