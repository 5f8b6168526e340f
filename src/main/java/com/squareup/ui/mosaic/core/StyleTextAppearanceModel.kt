package com.squareup.ui.mosaic.core

import android.content.Context
import com.squareup.ui.utils.fonts.SquareTextAppearance
import kotlinx.parcelize.Parcelize

/** A [TextAppearanceModel] that refers to a style resource. */
@Parcelize
data class StyleTextAppearanceModel(
  val appearanceId: Int
) : TextAppearanceModel {

  /**
   * Only the style id is parcelled. The appearance is loaded from the style on each call.
   */
  override fun toAppearance(context: Context) =
    SquareTextAppearance.loadFromStyle(context, appearanceId)
}
