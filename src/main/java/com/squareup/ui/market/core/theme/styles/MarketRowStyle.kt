package com.squareup.ui.market.core.theme.styles

import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.dp

/**
 * The block a row is drawn in: its [padding], the [spacing] between its parts, its [background]
 * (by state) and the divider under it, [bottomDivider] thick in [bottomDividerColors].
 */
data class MarketRowBlockStyle(
  val padding: FourDimenModel,
  val spacing: DimenModel,
  val background: RectangleStyle = RectangleStyle(),
  val bottomDivider: DimenModel = 0.dp,
  val bottomDividerColors: MarketStateColors = MarketStateColors(MarketColor.TRANSPARENT),
  /** A line over the row, this thick, in [bottomDividerColors]; none at zero. */
  val topDivider: DimenModel = 0.dp,
) {
  /**
   * A copy under the older names: [rectangleStyle] is the [background]; [pressedColor]'s (or
   * [fillColor]'s) normal colour fills it when pressed; [topThickness] is the [topDivider];
   * [bottomDividerThickness] and [bottomDividerStateColors] are the bottom divider's. What is not
   * given stays.
   */
  fun copy(
    rectangleStyle: RectangleStyle? = null,
    fillColor: MarketStateColors? = null,
    pressedColor: MarketStateColors? = null,
    topThickness: DimenModel? = null,
    bottomDivider: DimenModel? = null,
    spacing: DimenModel? = null,
    padding: FourDimenModel? = null,
    bottomDividerThickness: DimenModel? = null,
    bottomDividerStateColors: MarketStateColors? = null,
  ): MarketRowBlockStyle {
    val base = rectangleStyle ?: background
    val pressed = pressedColor ?: fillColor
    return copy(
      padding = padding ?: this.padding,
      spacing = spacing ?: this.spacing,
      background = pressed?.let { base.copy(fillColors = base.fillColors.copy(pressed = it.normal)) }
        ?: base,
      bottomDivider = bottomDivider ?: bottomDividerThickness ?: this.bottomDivider,
      bottomDividerColors = bottomDividerStateColors ?: bottomDividerColors,
      topDivider = topThickness ?: topDivider,
    )
  }

  /**
   * A copy whose content sits [horizontalPadding] in from the start and end and [verticalSpacing]
   * in from the top and bottom.
   */
  fun copy(horizontalPadding: DimenModel, verticalSpacing: DimenModel): MarketRowBlockStyle =
    copy(
      padding = FourDimenModel.Relative(
        start = horizontalPadding,
        top = verticalSpacing,
        end = horizontalPadding,
        bottom = verticalSpacing
      )
    )
}

/** How the parts of a row look: its title, secondary and side texts and its accessories. */
data class MarketRowElementsStyle(
  val titleTextStyle: MarketTextStyle,
  val titleColor: MarketStateColors,
  val secondaryTextStyle: MarketTextStyle,
  val secondaryTextColor: MarketStateColors,
  val sideTextStyle: MarketTextStyle,
  val sideTextColor: MarketStateColors,
  val chevronColor: MarketStateColors,
  val iconColor: MarketStateColors,
  val iconBackgroundColor: MarketColor,
  val leadingImageSize: DimenModel,
) {
  /**
   * A copy under the older names: [titleStyle] or [primaryTextStyle] is the [titleTextStyle],
   * [valueTextStyle] and [valueColors] the side text's. What is not given stays.
   */
  fun copy(
    titleStyle: MarketTextStyle? = null,
    primaryTextStyle: MarketTextStyle? = null,
    secondaryTextStyle: MarketTextStyle? = null,
    valueTextStyle: MarketTextStyle? = null,
    valueColors: MarketStateColors? = null,
  ): MarketRowElementsStyle =
    copy(
      titleTextStyle = titleStyle ?: primaryTextStyle ?: titleTextStyle,
      secondaryTextStyle = secondaryTextStyle ?: this.secondaryTextStyle,
      sideTextStyle = valueTextStyle ?: sideTextStyle,
      sideTextColor = valueColors ?: sideTextColor,
    )
}

/** The style of a market row: its block and its elements. */
data class MarketRowStyle(
  val rowBlockStyle: MarketRowBlockStyle,
  val elementsStyle: MarketRowElementsStyle,
)

/**
 * This style as a row inside an action card: the card draws the background and the border, so the
 * row's own background and divider are cleared.
 */
fun MarketRowStyle.forActionCardRow(): MarketRowStyle =
  copy(
    rowBlockStyle = rowBlockStyle.copy(
      background = RectangleStyle(),
      bottomDivider = 0.dp,
    )
  )

/** [style] as a row inside an action card (see [MarketRowStyle.forActionCardRow]). */
@JvmName("forActionCardRowOf")
fun forActionCardRow(style: MarketRowStyle): MarketRowStyle = style.forActionCardRow()
