package com.squareup.ui.model.resources

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcelable

/**
 * Something that is parcelable that can resolve to a [ColorStateList] on demand.
 */
interface ColorModel : Parcelable {
  /**
   * Only this must be implemented; toColor falls back to this list's default color unless
   * overridden.
   */
  fun toColorStateList(context: Context): ColorStateList

  /**
   * Default implementation of [toColor] that gets the default color from the [toColorStateList]
   * implementation. Implementors can override this if they have a better way of getting a concrete
   * color int.
   */
  fun toColor(context: Context): Int = toColorStateList(context).defaultColor
}
