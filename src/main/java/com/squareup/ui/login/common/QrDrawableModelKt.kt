/*
 * Adds QR code models to a drawable model context and renders a string into a QR bitmap with black
 * modules on a transparent background.
 */
package com.squareup.ui.login.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.Config
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.mosaic.core.DrawableModelContext

/**
 * Adds a QR code image with the given [content] and [dimension].
 */
fun DrawableModelContext.qrCode(
  content: String,
  dimension: DimenModel
) {
  add(QrDrawableModel(content, dimension))
}

internal fun encodeAsBitmap(
    context: Context,
    content: String,
    dimension: DimenModel,
): Bitmap {
  // The same pixel value is passed as both width and height, so the requested QR image is square.
  val dimensionInPixel = dimension.toSize(context)
  // Bad-argument and writer failures are both rethrown as IllegalStateException, with the original
  // exception kept as the cause.
  val bitMatrix: BitMatrix = try {
    MultiFormatWriter().encode(
        content, BarcodeFormat.QR_CODE, dimensionInPixel, dimensionInPixel
    )
  } catch (iae: IllegalArgumentException) {
    throw IllegalStateException("Error while trying to encode bitmap", iae)
  } catch (writerException: WriterException) {
    throw IllegalStateException("Error while trying to encode bitmap", writerException)
  }
  // The bitmap size is read back from the matrix instead of reusing dimensionInPixel.
  val width = bitMatrix.width
  val height = bitMatrix.height
  val pixels = IntArray(width * height)
  val pixelOffsetIncrement = width

  for (y in 0 until height) {
    // Pixels are stored row by row, so (x, y) lands at y * width + x; in a 100-wide matrix, (3, 2)
    // goes to index 203.
    var offset = y * pixelOffsetIncrement
    for (x in 0 until width) {
      pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.TRANSPARENT
    }
  }

  // ARGB_8888 keeps the alpha channel that the transparent pixels need, and setPixels reads the
  // array with a stride equal to the width.
  return Bitmap.createBitmap(width, height, Config.ARGB_8888)
      .apply {
        setPixels(pixels, 0, width, 0, 0, width, height)
      }
}
