/*
 * Turns a picked bitmap into a new eGift card theme. The image is scaled, written as a JPEG to a
 * temp file and uploaded, and the returned URL is saved as a theme in the order configuration.
 * uploadImage chains these steps as Singles, and each helper moves its own work onto the
 * computation or file scheduler. Every failure is folded into UploadResult.Failed, so callers on
 * the main thread only ever see Success or Failed.
 */
package com.squareup.ui.settings.giftcards

import android.graphics.Bitmap
import com.squareup.giftcard.GiftCardImageUploadResponse
import com.squareup.giftcard.GiftCardServiceHelper
import com.squareup.protos.client.giftcards.EGiftOrderConfiguration
import com.squareup.protos.client.giftcards.EGiftTheme
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.thread.Computation
import com.squareup.thread.FileThread
import com.squareup.thread.Main
import com.squareup.ui.settings.giftcards.EGiftCardImageUploader.UploadResult.Failed
import com.squareup.ui.settings.giftcards.EGiftCardImageUploader.UploadResult.Success
import com.squareup.util.Colors
import com.squareup.util.Res
import com.squareup.util.TempPhotoDir
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import javax.inject.Inject

class EGiftCardImageUploader
@Inject
constructor(
  private val giftCardServiceHelper: GiftCardServiceHelper,
  @Main private val mainScheduler: Scheduler,
  @Computation private val computationScheduler: Scheduler,
  @FileThread private val fileThreadScheduler: Scheduler,
  @TempPhotoDir private val tempPhotoDir: File,
  private val res: Res
) {

  fun uploadImage(
    configSoFar: EGiftOrderConfiguration,
    bitmap: Bitmap
  ): Single<UploadResult> {
    // Any thrown error, or a non-success response from either server call, ends as Failed. Because
    // of onErrorReturn, the returned Single never emits an error.
    return Single.just(bitmap)
        .flatMap { toNewBitmapCorrectSize(it) }
        .flatMap { writeToTempFile(it) }
        .flatMap { giftCardServiceHelper.uploadEGiftCardImage(it) }
        .flatMap {
          when (it) {
            is HandleSuccess -> saveNewThemeRequest(it.response, configSoFar)
            else -> Single.just(Failed)
          }
        }
        .onErrorReturn { Failed }
        .observeOn(mainScheduler)
  }

  private fun toNewBitmapCorrectSize(sourceImage: Bitmap): Single<Bitmap> {
    return Single.fromCallable {
      // Scales to a fixed 640 by 400, an 8:5 width-to-height proportion, without filtering. The
      // source's own proportion is not kept.
      Bitmap.createScaledBitmap(
          sourceImage,
          640,
          400,
          false
      )
    }.subscribeOn(computationScheduler)
  }

  private fun writeToTempFile(newBitmap: Bitmap): Single<File> {
    return Single.fromCallable {
      // The file gets a unique name between TEMP and .jpg inside the temp photo directory. use
      // closes the stream even if compression throws.
      val tempFile = File.createTempFile(TEMP_FILE_PREFIX, TEMP_FILE_SUFFIX, tempPhotoDir)
      FileOutputStream(tempFile).use { out ->
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        out.flush()
      }

      tempFile
    }.subscribeOn(fileThreadScheduler)
  }

  private fun saveNewThemeRequest(
    response: GiftCardImageUploadResponse,
    configSoFar: EGiftOrderConfiguration
  ): Single<UploadResult> {
    return giftCardServiceHelper
        .setEGiftCardOrderConfig(
            configSoFar,
            response.url.toTheme()
        )
        .map {
          when (it) {
            is HandleSuccess -> Success
            else -> Failed
          }
        }
  }

  // Wraps the uploaded image URL in a one-element theme list. The theme carries the default
  // background color as a hex string and a fresh random token on each call.
  private fun String.toTheme() = listOf(
      EGiftTheme.Builder()
          .image_url(this)
          .background_color(Colors.toRGBHex(DEFAULT_BG_COLOR))
          .read_only_token(UUID.randomUUID().toString())
          .build()
  )

  private val DEFAULT_BG_COLOR: Int
    get() = res.getColor(com.squareup.giftcard.R.color.egiftcard_default_bg_color)

  companion object {
    private const val TEMP_FILE_PREFIX = "TEMP"
    private const val TEMP_FILE_SUFFIX = ".jpg"
  }

  sealed class UploadResult {
    object Success : UploadResult()
    object Failed : UploadResult()
  }
}
