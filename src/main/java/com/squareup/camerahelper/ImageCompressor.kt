package com.squareup.camerahelper

import android.graphics.Bitmap
import android.net.Uri
import io.reactivex.Single
import java.io.File

/**
 * Makes a picked image small enough to upload: the result is a new file with the image, or the
 * failure that stopped it.
 */
interface ImageCompressor {
  fun compress(uri: Uri): Single<CompressionResult>

  sealed class CompressionResult {
    /** The compressed image, written to [file]. */
    data class Success(
      val file: File,
      val image: Bitmap
    ) : CompressionResult()

    data class Failed(val throwable: Throwable) : CompressionResult()
  }
}
