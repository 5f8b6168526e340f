package com.squareup.ui.model.resources

import android.content.Context
import android.content.res.ColorStateList
import kotlinx.parcelize.Parcelize

/**
 * A [ColorModel] where both the base color and the pressed state are provided explicitly.
 */
@Parcelize data class FixedColorListModel(val colorList: ColorStateList) : ColorModel {
  /**
   * Returns the held list unchanged; the context is ignored.
   */
  override fun toColorStateList(context: Context) = colorList
}
