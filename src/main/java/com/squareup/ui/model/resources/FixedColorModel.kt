package com.squareup.ui.model.resources

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import kotlinx.parcelize.Parcelize

/**
 * A [ColorModel] that resolves to a single color, for both its normal and pressed state. If
 * those color states are required, see [FixedColorListModel].
 */
@Parcelize data class FixedColorModel(val color: Int) : ColorModel {
  /**
   * Constructor for when the color argument is provided as a string.
   *
   * @throws IllegalArgumentException if the color string cannot be parsed.
   */
  constructor(colorString: String) : this(Color.parseColor(colorString))

  /**
   * Returns the color directly, with no ColorStateList built just to read its default.
   */
  override fun toColor(context: Context) = color
  /**
   * Every state maps to this one color.
   */
  override fun toColorStateList(context: Context): ColorStateList = ColorStateList.valueOf(color)
}
