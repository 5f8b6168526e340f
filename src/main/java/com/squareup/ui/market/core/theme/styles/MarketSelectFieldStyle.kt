/*
 * Groups the styling of a select field: the shared field style that MarketFieldBaseStyle requires,
 * plus a margin for the leading icon and a margin and state colors for the expand icon.
 */
package com.squareup.ui.market.core.theme.styles

import com.squareup.ui.market.core.graphics.MarketStateColors
import com.squareup.ui.model.resources.DimenModel

public data class MarketSelectFieldStyle(
  override val fieldStyle: MarketFieldStyle,
  val leftIconStyle: LeftIconStyle,
  val expandIconStyle: ExpandIconStyle
) : MarketFieldBaseStyle {

  public data class LeftIconStyle(
    val marginBefore: DimenModel
  )

  public data class ExpandIconStyle(
    val marginBefore: DimenModel,
    val colors: MarketStateColors
  )
}
