package com.squareup.ui.model.resources

import android.content.Context
import android.os.Parcelable

/**
 * Wraps Android dimensions. Once this is concretized (see [toOffset], [toSize], [toFloat]), it
 * resolves to pixel values.
 */
sealed class DimenModel : Parcelable {

  /**
   * Resolves this dimen into its floating point pixel value as per [Resources.getDimension].
   */
  abstract fun toFloat(context: Context): Float

  /**
   * Resolves this dimen into its integer pixel value as per [Resources.getDimensionPixelOffset].
   * This truncates the value, and is useful when treating the dimension as an offset.
   */
  abstract fun toOffset(context: Context): Int

  /**
   * Resolves this dimen into its positive integer pixel value as per
   * [Resources.getDimensionPixelSize]. This truncates the value and adds an offset of 0.5 during
   * rounding, and is useful when treating the dimension as a size.
   */
  abstract fun toSize(context: Context): Int
}
