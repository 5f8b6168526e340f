package com.squareup.print

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

import kotlin.jvm.JvmStatic

object BarcodeCreator {
  /**
   * Generate a CODE_128 barcode as a Bitmap of [text] with width [width] and height [height].
   */
  @JvmStatic fun generateBarcode(
    text: String,
    width: Int,
    height: Int
  ): Bitmap {
    val writer = MultiFormatWriter()
    // JvmStatic lets Java call this as a plain static method.
    val bitMatrix = writer.encode(text, BarcodeFormat.CODE_128, width, height)

    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
      for (x in 0 until width) {
        for (y in 0 until height) {
          // Only the width by height area is copied. Unset modules become transparent, not white,
          // so the background shows through.
          setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.TRANSPARENT)
        }
      }
    }
  }
}
