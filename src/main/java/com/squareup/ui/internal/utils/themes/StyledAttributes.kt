package com.squareup.ui.internal.utils.themes

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes

/**
 * Reads [styleable] from [attrs] (where given), the theme attribute [defStyleAttr] and the style
 * [defStyleRes] with [block], recycling the [TypedArray] afterwards, and gives what [block] gives.
 */
inline fun <T> withStyledAttributes(
  context: Context,
  attrs: AttributeSet?,
  @StyleableRes styleable: IntArray,
  @AttrRes defStyleAttr: Int,
  @StyleRes defStyleRes: Int,
  block: TypedArray.() -> T
): T {
  val array = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes)
  try {
    return array.block()
  } finally {
    array.recycle()
  }
}
