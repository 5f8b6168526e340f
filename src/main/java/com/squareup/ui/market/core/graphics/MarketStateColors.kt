package com.squareup.ui.market.core.graphics

import android.content.res.ColorStateList

/**
 * The colours of one part of a component in each of its states; a state that is not given takes
 * the [normal] colour.
 */
data class MarketStateColors(
  val normal: MarketColor,
  val pressed: MarketColor = normal,
  val focus: MarketColor = normal,
  val hover: MarketColor = normal,
  val disabled: MarketColor = normal,
  val selected: MarketColor = normal,
)

/**
 * The Android [ColorStateList] of these colours: disabled first, then pressed, focused, hovered,
 * selected and at last the normal colour.
 */
fun MarketStateColors.toColorStateList(): ColorStateList =
  ColorStateList(
    arrayOf(
      intArrayOf(-android.R.attr.state_enabled),
      intArrayOf(android.R.attr.state_pressed),
      intArrayOf(android.R.attr.state_focused),
      intArrayOf(android.R.attr.state_hovered),
      intArrayOf(android.R.attr.state_selected),
      intArrayOf(),
    ),
    intArrayOf(disabled.argb, pressed.argb, focus.argb, hover.argb, selected.argb, normal.argb)
  )
