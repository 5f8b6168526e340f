/*
 * Picasso transformation that brings a bitmap into a size band while keeping its aspect ratio.
 * Images smaller than 640x400 on both sides are enlarged, and images over 5000 on either side are
 * shrunk. The source is recycled whenever a new bitmap is made.
 */
package com.squareup.ui.settings.giftcards

import android.graphics.Bitmap
import com.squareup.picasso.Transformation
import com.squareup.ui.Bitmaps
import kotlin.math.max
import kotlin.math.min

internal class ScaleTransform : Transformation {
  override fun transform(source: Bitmap): Bitmap {
    var result = source
    val shouldUpscale = source.width < 640 && source.height < 400
    val shouldDownscale = source.width > 5000 || source.height > 5000
    if (shouldUpscale || shouldDownscale) {
      val targetWidth = source.width.toInRange(640, 5000)
      val targetHeight = source.height.toInRange(400, 5000)

      val widthRatio = targetWidth.toDouble() / source.width
      val heightRatio = targetHeight.toDouble() / source.height

      // Upscaling takes the larger ratio so both minimums are met: 320x100 gives ratios 2 and 4,
      // factor 4, result 1280x400. Downscaling takes the smaller ratio so both sides fit within
      // 5000.
      val factor = when {
        shouldUpscale -> max(widthRatio, heightRatio)
        else -> min(widthRatio, heightRatio)
      }
      val finalWidth = (source.width * factor).toInt()
      val finalHeight = (source.height * factor).toInt()
      result = Bitmaps.scaleBitmap(source, finalWidth, finalHeight, false)
      source.recycle()
    }
    return result
  }

  private fun Int.toInRange(
    min: Int,
    max: Int
  ): Int {
    return max(min, min(this, max))
  }

  override fun key(): String {
    return "ScaleTransform"
  }
}
