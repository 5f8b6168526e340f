/*
 * Draws the source into a new ARGB_8888 bitmap of equal size as a rounded rectangle inset by the
 * margin, so pixels outside it stay transparent, then recycles the source.
 */
package com.squareup.util.picasso

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Rounds corners, leaving an optional margin around the image.
 */
data class RoundedCornersTransform(
  private val radius: Float,
  private val margin: Float = 0f
) : Transformation {
  /**
   * Both parameters go into the key so that Picasso caches each radius and margin pair apart.
   */
  private val key = "RoundedCornersTransform[radius=$radius, margin=$margin]"

  override fun transform(source: Bitmap): Bitmap {
    val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)

    // The margin shrinks every side; e.g. 100x80 with margin 4 gives a rect from (4,4) to (96,76).
    val rect = RectF(margin, margin, source.width - margin, source.height - margin)

    val paint = Paint().apply {
      isAntiAlias = true
      shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    canvas.drawRoundRect(rect, radius, radius, paint)

    if (source != output) {
      source.recycle()
    }

    return output
  }

  override fun key() = key
}
