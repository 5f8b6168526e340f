/*
 * Decodes an image from a content Uri, shrinks it by a fixed factor when its decoded bitmap is
 * larger than a byte threshold, and writes it as PNG to a new temp file in the photo directory.
 * compress runs this work on the file-thread scheduler and delivers the result on the main
 * scheduler. Any thrown error becomes a Failed result rather than an error signal, and the partial
 * temp file is deleted first.
 */
package com.squareup.camerahelper

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.thread.FileThread
import com.squareup.thread.Main
import com.squareup.util.TempPhotoDir
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlin.io.buffered
import kotlin.io.use

/**
 * Reduces image file size and resolution down to values that will result successfully in an upload.
 */
@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
internal class RealImageCompressor @Inject constructor(
  /** Observes on the main thread. */
  @Main private val mainScheduler: Scheduler,
  /** Subscribes on a file thread. */
  @FileThread private val fileThreadScheduler: Scheduler,
  @TempPhotoDir private val tempPhotoDir: File,
  private val application: Application
) : ImageCompressor {

  /**
   * Compared against the decoded bitmap's in-memory byte count, not the size of the source file.
   */
  @Deprecated("This threshold will potentially be changed and adjusted by backend or app.")
  private val RESIZE_THRESHOLD = 9_000_000 // 9 megabytes
  /**
   * Scales each side, so the pixel count drops to about 42% (0.65 squared); for example, 4000x3000
   * becomes 2600x1950.
   */
  @Deprecated("This resize factor will potentially be changed and adjusted by backend or app.")
  private val RESIZE_FACTOR = 0.65
  /**
   * PNG output is lossless, so Android ignores this quality value for that format.
   */
  @Deprecated("This compression quality will be used only if we're uploading PNGs. " +
      "Need to investigate other Formats.")
  private val COMPRESSION_QUALITY = 100

  override fun compress(uri: Uri): Single<ImageCompressor.CompressionResult> =
    Single.fromCallable<ImageCompressor.CompressionResult> { compressAndResizeToFile(uri) }
        .onErrorReturn { ImageCompressor.CompressionResult.Failed(it) }
        .subscribeOn(fileThreadScheduler)
        .observeOn(mainScheduler)

  private fun compressAndResizeToFile(uri: Uri): ImageCompressor.CompressionResult.Success {
    // The file is created before decoding, so every failure path below must delete it.
    val destinationFile = File.createTempFile("TEMP", ".png", tempPhotoDir)
    try {
      // A null stream from the resolver throws here and ends in the catch like any other failure.
      application.contentResolver.openInputStream(uri)!!.buffered().use { inputStream ->
        FileOutputStream(destinationFile).buffered().use { outputStream ->
          var image = BitmapFactory.decodeStream(inputStream)
          // At 4 bytes per pixel, a 1600x1500 bitmap (9,600,000 bytes) is over the threshold,
          // while 1500x1500 (9,000,000) is not, because the test is strictly greater.
          if (image.byteCount > RESIZE_THRESHOLD) {
            image = Bitmap.createScaledBitmap(
                image,
                (image.width * RESIZE_FACTOR).toInt(),
                (image.height * RESIZE_FACTOR).toInt(),
                true
            )
          }
          image.compress(Bitmap.CompressFormat.PNG, COMPRESSION_QUALITY, outputStream)
          // Returning from inside both use blocks closes the streams first, so the file is fully
          // written before the caller sees it.
          return ImageCompressor.CompressionResult.Success(destinationFile, image)
        }
      }
    } catch (e: Throwable) {
      // Removes the partial file, then rethrows so that onErrorReturn in compress maps the error
      // to Failed.
      destinationFile.delete()
      throw e
    }
  }
}
