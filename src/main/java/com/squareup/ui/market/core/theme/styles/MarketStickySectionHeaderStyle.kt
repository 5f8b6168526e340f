/*
 * Holds the look of a sticky section header: its label style, background, padding and minimum
 * height, plus the color and height of its divider.
 */
package com.squareup.ui.market.core.theme.styles

import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FourDimenModel

public data class MarketStickySectionHeaderStyle(
  val labelStyle: MarketLabelStyle,
  val backgroundColor: MarketColor,
  val padding: FourDimenModel,
  val minHeight: DimenModel,
  val dividerColor: MarketColor,
  val dividerHeight: DimenModel
)
