package com.squareup.util.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.Px
import java.io.ByteArrayOutputStream

/**
 * Provides testable conversion between Android bitmaps and byte arrays.
 */
interface BitmapConverter {
  /**
   * Converts a bitmap into a PNG-encoded byte array, or null if compression fails.
   */
  fun convertToByteArray(bitmap: Bitmap): ByteArray? {
    return try {
      val os = ByteArrayOutputStream()
      // PNG is lossless, so the quality value of 100 has no effect here.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
      os.toByteArray()
    } catch (e: Exception) {
      null
    }
  }

  /**
   * Converts a byte array into a bitmap in the memory that can be used in layouts.
   */
  fun convertToBitmap(bytes: ByteArray): Bitmap {
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
  }

  /** Wrapper around [Bitmap.createBitmap] that is testable.  */
  fun createBitmap(
    @Px width: Int,
    @Px height: Int,
    config: Bitmap.Config
  ): Bitmap = Bitmap.createBitmap(width, height, config)

  /**
   * Uses every default implementation as is; tests can supply their own BitmapConverter instead.
   */
  companion object RealBitmapConverter : BitmapConverter
}
