package com.squareup.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import java.io.ByteArrayOutputStream

/** Bitmap helpers: drawing views, decoding at a sample size, scaling and compressing. */
object Bitmaps {
  /** Draws [view] as it is laid out now into a new bitmap of its size. */
  @JvmStatic fun createBitmapFromView(view: View): Bitmap {
    val bitmap = Bitmap.createBitmap(
        maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888
    )
    view.draw(Canvas(bitmap))
    return bitmap
  }

  @JvmStatic fun scaleBitmap(
    source: Bitmap,
    width: Int,
    height: Int,
    filter: Boolean
  ): Bitmap = Bitmap.createScaledBitmap(source, width, height, filter)

  @JvmStatic fun safeRecycle(bitmap: Bitmap?) {
    if (bitmap != null && !bitmap.isRecycled) bitmap.recycle()
  }

  /** The width and height of the image at [uri], read without decoding its pixels. */
  @JvmStatic fun decodeBitmapBounds(
    context: Context,
    uri: Uri
  ): IntArray {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    context.contentResolver.openInputStream(uri)?.use {
      BitmapFactory.decodeStream(it, null, options)
    }
    return intArrayOf(options.outWidth, options.outHeight)
  }

  /** The largest factor that keeps an image of [width]x[height] at least [reqWidth]x[reqHeight]. */
  @JvmStatic fun calculateInSampleSize(
    width: Int,
    height: Int,
    reqWidth: Int,
    reqHeight: Int
  ): Int {
    if (reqWidth <= 0 || reqHeight <= 0) return 1
    return maxOf(1, minOf(width / reqWidth, height / reqHeight))
  }

  /** The largest power of two not above [n] (1 for anything below 2). */
  @JvmStatic fun previousPowerOfTwo(n: Int): Int = if (n < 2) 1 else Integer.highestOneBit(n)

  /** Decodes the drawable [resId] sampled down to about [reqWidth]x[reqHeight]. */
  @JvmStatic fun decodeSampledBitmapFromResource(
    res: Resources,
    resId: Int,
    reqWidth: Int,
    reqHeight: Int
  ): Bitmap? {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeResource(res, resId, options)
    options.inSampleSize = previousPowerOfTwo(
        calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight)
    )
    options.inJustDecodeBounds = false
    return BitmapFactory.decodeResource(res, resId, options)
  }

  @JvmStatic fun getByteArrayFromBitmap(
    bitmap: Bitmap,
    format: Bitmap.CompressFormat,
    quality: Int
  ): ByteArray {
    val out = ByteArrayOutputStream()
    bitmap.compress(format, quality, out)
    return out.toByteArray()
  }
}
