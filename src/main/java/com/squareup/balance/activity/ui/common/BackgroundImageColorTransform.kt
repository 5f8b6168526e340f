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
 * A transformation which will fill in any transparent background pixels in the image
 * with a supplied background color.
 */
data class BackgroundImageColorTransform(
  private val backgroundColor: String,
  private val size: Int
) : Transformation {

  /**
   * Built at construction, so an unparseable backgroundColor throws here, before any image is
   * transformed.
   */
  private val paint: Paint = Paint().apply {
    isAntiAlias = true
    // DST_OVER puts the color beneath existing pixels, so only transparent areas are filled.
    colorFilter = PorterDuffColorFilter(
        Color.parseColor(backgroundColor),
        PorterDuff.Mode.DST_OVER
    )
  }

  override fun transform(source: Bitmap): Bitmap {
    val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)

    // A null source rect draws the whole bitmap into a size-by-size square, stretching sources
    // that are not square.
    canvas.drawBitmap(
        source,
        null,
        RectF(0f, 0f, size.toFloat(), size.toFloat()),
        paint
    )

    // Picasso expects the input to be recycled when a different bitmap is returned.
    source.recycle()
    return output
  }

  override fun key(): String {
    // The key is used to determine if we can
    // reuse a cached resource.
    return "unified_activity_background_transform($backgroundColor,$size)"
  }
}
