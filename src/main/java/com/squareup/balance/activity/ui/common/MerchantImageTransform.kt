package com.squareup.balance.activity.ui.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import com.squareup.picasso.Transformation

/**
 * A Picasso [Transformation] that extracts a squared image from the provided bitmap
 * by applying an input mask, and then colorize the result of that mask using [maskColor].
 *
 * @param offset for raster images we would like to provide mask that doesn't overlap the whole
 * canvas. So the input bitmap draws to the square with size `bitmapSize` minus `offset` providing
 * empty space that will fulfill the following image later.
 */
data class MerchantImageTransform(
  private val maskColor: String,
  private val desiredSize: Int,
  private val offset: Float
) : Transformation {
  private val paint = Paint().apply {
    isAntiAlias = true
    val color = Color.parseColor(maskColor)
    // SRC_ATOP paints maskColor over only the source's drawn pixels and keeps their alpha, so the
    // source acts as a shape mask. parseColor throws when the helper builds this transform with an
    // unparseable maskColor.
    colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
  }

  /**
   * Picasso caches transformed bitmaps by this key, so every constructor parameter must appear in
   * it. Otherwise two different transforms would share a cached result.
   */
  override fun key(): String = "MerchantImageTransform(maskColor=$maskColor, " +
      "desiredSize=$desiredSize, offset=$offset)"

  override fun transform(source: Bitmap): Bitmap {
    val result = Bitmap.createBitmap(desiredSize, desiredSize, Bitmap.Config.ARGB_8888)

    Canvas(result).apply {
      // The source is stretched, ignoring its aspect ratio. For example, desiredSize 48 and offset
      // 6 give the rect 6..42, a 36px square inside a 6px transparent border.
      drawBitmap(
          source,
          null,
          RectF(
              offset,
              offset,
              desiredSize - offset,
              desiredSize - offset
          ),
          paint
      )
    }

    // Recycle the source bitmap manually, Picasso only manages the bitmap it
    // returns and drops the one we just recycle.
    @Suppress("DEPRECATION")
    source.recycle()

    return result
  }
}
