package com.squareup.ui.market.core.graphics

/**
 * [MarketStateColors] under the market library's older parameter names, which some callers still
 * use: the normal colour as [default] or [enabled]; a state that is not given takes it.
 */
fun MarketStateColors(
  default: MarketColor? = null,
  enabled: MarketColor? = null,
  pressed: MarketColor? = null,
  focus: MarketColor? = null,
  hover: MarketColor? = null,
  disabled: MarketColor? = null,
  selected: MarketColor? = null,
): MarketStateColors {
  val normal = requireNotNull(default ?: enabled) { "MarketStateColors needs its normal colour" }
  return MarketStateColors(
    normal = normal,
    pressed = pressed ?: normal,
    focus = focus ?: normal,
    hover = hover ?: normal,
    disabled = disabled ?: normal,
    selected = selected ?: normal,
  )
}
