package com.squareup.ui.market.core.theme.styles

import com.squareup.ui.market.core.animation.CubicBezierPoints
import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.FourDimenModel

/**
 * Style of a MarketSegmentedControl.
 */
public data class MarketSegmentedControlStyle(
  val textColors: MarketStateColors,
  val textStyle: MarketTextStyle,
  val containerRadius: DimenModel,
  val containerPadding: FourDimenModel,
  val containerBackgroundColor: MarketStateColors,
  val segmentRadius: DimenModel,
  val segmentPadding: FourDimenModel,
  val segmentBackgroundColor: MarketStateColors,
  val selectedSegmentElevation: DimenModel,
  val selectionAnimationDuration: Int,
  val selectionAnimationBezierPoints: CubicBezierPoints
)
