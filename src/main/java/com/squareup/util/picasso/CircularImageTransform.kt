/*
 * Cuts the centered square out of a bitmap and paints it through a circular anti-aliased mask into
 * a new bitmap, recycling the source and the cropped square; key() returns the cache key passed
 * in.
 */
package com.squareup.util.picasso

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Crops a bitmap down into a circle, for profile photos, etc.
 */
data class CircularImageTransform(private val key: String) : Transformation {

  override fun transform(source: Bitmap): Bitmap {
    val size = minOf(source.width, source.height)
    // Offsets center the square; e.g. a 100x60 source gives size 60, x 20 and y 0.
    val x = (source.width - size) / 2
    val y = (source.height - size) / 2
    val radius = size / 2f
    val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
    // createBitmap can hand back the source itself when the crop covers all of it, so recycling is
    // skipped then.
    if (squaredBitmap !== source) {
      source.recycle()
    }

    val result = Bitmap.createBitmap(size, size, source.config)
    val canvas = Canvas(result)
    val shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    val paint = Paint()
    paint.shader = shader
    paint.isAntiAlias = true
    canvas.drawCircle(radius, radius, radius, paint)

    // The shader only needs the square while the circle is drawn.
    squaredBitmap.recycle()

    return result
  }

  override fun key() = key
}
