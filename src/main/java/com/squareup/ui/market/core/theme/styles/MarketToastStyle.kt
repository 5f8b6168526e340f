package com.squareup.ui.market.core.theme.styles

import com.squareup.ui.market.core.components.toasts.ToastType
import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.model.resources.DimenModel

/** The style of a toast of [type]: its layout, background, icon and divider colours and text. */
data class MarketToastStyle(
  val type: ToastType,
  val layout: MarketToastLayoutStyle,
  val background: RectangleStyle,
  val iconColor: MarketColor,
  val dividerColor: MarketColor,
  val textStyle: MarketLabelStyle
)

/**
 * Where a toast's parts go: its side margins, the gap after the icon and between the buttons, the
 * divider between the buttons, the progress bar's height, and the margins of the one-, two- and
 * three-row arrangements.
 */
data class MarketToastLayoutStyle(
  val startMargin: DimenModel,
  val endMargin: DimenModel,
  val iconMargin: DimenModel,
  val buttonsHorizontalMargin: DimenModel,
  val buttonDividerWidth: DimenModel,
  val buttonDividerHeight: DimenModel,
  val progressIndicatorHeight: DimenModel,
  val oneRow: OneRow,
  val twoRows: Rows,
  val threeRows: Rows
) {
  /** Text and buttons on one row. */
  data class OneRow(
    val textHorizontalMargin: DimenModel,
    val topMargin: DimenModel,
    val bottomMargin: DimenModel
  )

  /** The buttons on rows below the text. */
  data class Rows(
    val topMargin: DimenModel,
    val verticalSpacing: DimenModel,
    val bottomMargin: DimenModel
  )
}
