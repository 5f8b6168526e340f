package com.squareup.ui.mosaic.core

import android.content.Context
import android.os.Parcelable
import com.squareup.ui.utils.fonts.SquareTextAppearance

/** A text appearance that a model carries, turned into a [SquareTextAppearance] for a context. */
interface TextAppearanceModel : Parcelable {
  fun toAppearance(context: Context): SquareTextAppearance
}
