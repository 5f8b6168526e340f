package com.squareup.balance.activity.ui.common

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * A Picasso [Transformation] that transforms [Bitmap] images with the
 * rounded corners.
 *
 * @param radius the radius in pixels to be used. The corners are
 * rounded equally for all four corners.
 */
class PrerenderedMerchantImageTransform(
  private val radius: Float,
  private val desiredSize: Int
) : Transformation {
  /**
   * Both parameters must appear here because Picasso caches results by this key.
   */
  override fun key(): String = "PrerenderedMerchantImageTransform(radius=$radius, " +
      "desiredSize=$desiredSize)"

  override fun transform(source: Bitmap): Bitmap {
    val output = Bitmap.createBitmap(desiredSize, desiredSize, Bitmap.Config.ARGB_8888)

    val canvas = Canvas(output)

    val paint = Paint().apply {
      isAntiAlias = true
    }

    val bitmapShader =
      BitmapShader(
          source,
          Shader.TileMode.CLAMP,
          Shader.TileMode.CLAMP
      )

    // Each axis is scaled on its own, so non-square sources are stretched. For example, a 200x100
    // source at desiredSize 48 scales by 0.24 and 0.48.
    val transform = Matrix()
    transform.setScale(
        desiredSize.toFloat() / source.width,
        desiredSize.toFloat() / source.height
    )
    bitmapShader.setLocalMatrix(transform)

    paint.shader = bitmapShader

    val drawable = RectF(0f, 0f, desiredSize.toFloat(), desiredSize.toFloat())

    // Only the rounded rect is painted, so the corners outside it stay transparent in the output.
    // CLAMP repeats edge pixels if the shader falls short of the rect.
    canvas.drawRoundRect(
        drawable,
        radius,
        radius,
        paint
    )

    // Recycle the source bitmap manually, Picasso only manages the bitmap it
    // returns after the transformation, and drops the one we just recycle.
    @Suppress("DEPRECATION")
    source.recycle()

    return output
  }
}
