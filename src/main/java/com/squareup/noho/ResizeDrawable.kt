package com.squareup.noho

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import androidx.core.content.ContextCompat

/**
 * A drawable shown at another height, its width scaled to keep its shape (the null state icons
 * of the message views).
 */
class ResizeDrawable(
  drawable: Drawable,
  private val height: Int
) : InsetDrawable(drawable, 0) {
  private val width: Int =
    if (drawable.intrinsicHeight > 0) drawable.intrinsicWidth * height / drawable.intrinsicHeight
    else height

  override fun getIntrinsicWidth(): Int = width

  override fun getIntrinsicHeight(): Int = height

  override fun onBoundsChange(bounds: Rect) {
    super.onBoundsChange(bounds)
    drawable?.bounds = bounds
  }

  companion object {
    /** The drawable [drawableId] at the height of the dimension [heightId]. */
    @JvmStatic
    fun createFromResources(context: Context, drawableId: Int, heightId: Int): ResizeDrawable =
      ResizeDrawable(
          ContextCompat.getDrawable(context, drawableId)!!,
          context.resources.getDimensionPixelSize(heightId)
      )
  }
}
