/*
 * Turns a string into QR code image bytes along one of three paths, chosen by the appearance. The
 * stock path draws a black-on-transparent code pixel by pixel from a ZXing bit matrix. The jewel
 * path asks a remote service for a styled image. The custom-logo path draws onto a canvas. Every
 * path ends in a QrCodeResult that holds either the encoded bytes with their source or a failure
 * reason. The server path reads and fills a shared cache keyed by configuration plus contents, and
 * falls back to the stock path when the request fails.
 */
package com.squareup.qrcodegenerator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat.QR_CODE
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.protos.qrcodes.message.CreateQrCodeRequest
import com.squareup.protos.qrcodes.model.QrCodeConfiguration
import com.squareup.qrcodegenerator.custom.QrCodeImage
import com.squareup.qrcodegenerator.custom.graphics.android.CanvasGraphics
import com.squareup.qrcodegenerator.service.QrCodeFailure
import com.squareup.qrcodegenerator.service.QrCodeFailure.BYTE_ARRAY_CONVERSION
import com.squareup.qrcodegenerator.service.QrCodeFailure.OUT_OF_MEMORY
import com.squareup.qrcodegenerator.service.QrCodeFailure.UNABLE_TO_ENCODE
import com.squareup.qrcodegenerator.service.QrCodeResult
import com.squareup.qrcodegenerator.service.QrCodeSource.API
import com.squareup.qrcodegenerator.service.QrCodeSource.LOCAL
import com.squareup.qrcodegenerator.service.QrCodeSource.REQUESTED_API_SERVED_LOCAL
import com.squareup.qrcodegenerator.service.QrCodeSource.SERVER_CACHE
import com.squareup.qrcodegenerator.service.SquareQrCodeService
import com.squareup.receiving.SuccessOrFailure
import com.squareup.thread.Computation
import com.squareup.thread.Rpc
import com.squareup.util.bitmap.BitmapConverter
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class RealQrCodeGenerator @Inject constructor(
  private val qrCodeService: SquareQrCodeService,
  private val bitmapConverter: BitmapConverter,
  @Rpc private val rpcScheduler: Scheduler,
  @Computation private val computationScheduler: Scheduler,
  private val cache: QrCodeCache
) : QrCodeGenerator {
  /**
   * Outcome of drawing a stock bitmap, kept apart from QrCodeResult because the bitmap must still
   * be converted to bytes before it can be reported.
   */
  sealed interface GenerateQrCodeStatus {
    data class Success(val bitmap: Bitmap) : GenerateQrCodeStatus
    data class Failure(val reason: QrCodeFailure) : GenerateQrCodeStatus
  }

  override fun generate(
    url: String,
    appearance: QrCodeAppearance
  ): Single<QrCodeResult> {
    // Only the stock branch runs eagerly, on the calling thread, since its argument is computed
    // before Single.just wraps it; the custom-logo branch is deferred until subscription.
    return when (appearance) {
      is QrCodeAppearance.StockAppearance -> {
        Single.just(getLocalQrCodeResult(url, appearance, isFallback = false))
      }
      is QrCodeAppearance.SquareJewelAppearance -> {
        fetchServerQrCode(url, appearance.configuration)
      }
      is QrCodeAppearance.CustomLogoAppearance -> {
        getStyledLocalQrCode(url, appearance.properties)
      }
    }
  }

  private fun getLocalQrCodeResult(
    barcodeContents: String,
    appearance: QrCodeAppearance.StockAppearance,
    isFallback: Boolean
  ): QrCodeResult {
    // Drawing and byte conversion can each fail, and each maps to its own failure reason.
    val result = generateStockQrCode(barcodeContents, appearance.sideLength)
    return when (result) {
      is GenerateQrCodeStatus.Success -> {
        val byteArray = bitmapConverter.convertToByteArray(result.bitmap)
        // A null from the converter becomes BYTE_ARRAY_CONVERSION instead of an exception.
        if (byteArray != null) {
          val source =
            if (isFallback) REQUESTED_API_SERVED_LOCAL else LOCAL
          QrCodeResult.Success(
            barcodeByteArray = byteArray,
            // If this is part of the API fallback flow, note that the client
            // made a request to the API but we created the image locally instead.
            source = source
          )
        } else {
          QrCodeResult.Failure(
            failureReason = BYTE_ARRAY_CONVERSION
          )
        }
      }
      is GenerateQrCodeStatus.Failure -> {
        QrCodeResult.Failure(
          failureReason = result.reason
        )
      }
    }
  }

  private fun generateStockQrCode(
    barcodeContents: String,
    size: Int
  ): GenerateQrCodeStatus {
    return try {
      // The matrix is requested at size by size, and the loops below read only cells 0 until size
      // in each direction.
      val bitMatrix =
        MultiFormatWriter().encode(barcodeContents, QR_CODE, size, size)
      val bitmap = bitmapConverter.createBitmap(
        width = size,
        height = size,
        config = Bitmap.Config.ARGB_8888
      )
      for (x in 0 until size) {
        for (y in 0 until size) {
          // Both setPixel and the matrix lookup take column then row, so the swapped loop names
          // still copy each cell to the same position; for size 200 this writes 40,000 pixels,
          // leaving unset cells transparent.
          bitmap.setPixel(
            y,
            x,
            if (bitMatrix[y, x]) Color.BLACK else Color.TRANSPARENT
          )
        }
      }
      GenerateQrCodeStatus.Success(bitmap)
    } catch (writerException: WriterException) {
      GenerateQrCodeStatus.Failure(
        reason = UNABLE_TO_ENCODE
      )
    } catch (outOfMemoryError: OutOfMemoryError) {
      // Catching the Error lets a very large side length report OUT_OF_MEMORY instead of ending
      // the process.
      GenerateQrCodeStatus.Failure(
        reason = OUT_OF_MEMORY
      )
    }
  }

  /**
   * Serves a cached server image when one exists; otherwise requests it from the server, caching
   * a successful response and falling back to a locally generated stock QR code on failure.
   */
  private fun fetchServerQrCode(
    barcodeContents: String,
    qrCodeConfig: QrCodeConfiguration
  ): Single<QrCodeResult> {
    // The key combines the configuration and the contents, so each configuration is cached
    // separately.
    val requestKey = "$qrCodeConfig\n$barcodeContents"
    // A hit skips the network and is reported with source SERVER_CACHE.
    val cachedQrCode: ByteArray? = cache.get(requestKey)

    return cachedQrCode?.let {
      Single.just(QrCodeResult.Success(it, SERVER_CACHE))
    } ?: run {
      val request = CreateQrCodeRequest.Builder()
        .config(qrCodeConfig)
        .contents(barcodeContents)
        .build()
      // Because of observeOn, the map below runs on the rpcScheduler, so the cache write and any
      // fallback drawing happen there.
      qrCodeService.getSquareQrCode(request)
        .successOrFailure()
        .observeOn(rpcScheduler)
        .map { result ->
          when (result) {
            is SuccessOrFailure.HandleSuccess -> {
              val resultByteArray = result.response.image.data.toByteArray()
              // Only server images are cached; fallback images are not, so a later call with the
              // same key tries the server again.
              cache.put(requestKey, resultByteArray)
              QrCodeResult.Success(resultByteArray, API)
            }

            is SuccessOrFailure.ShowFailure -> getLocalQrCodeResult(
              barcodeContents,
              QrCodeAppearance.StockAppearance(qrCodeConfig.length_pixels!!),
              isFallback = true
            )
          }
        }
    }
  }

  private fun getStyledLocalQrCode(
    barcodeContents: String,
    qrCodeProperties: QrCodeProperties
  ): Single<QrCodeResult> {
    // fromCallable defers all work until subscription, and subscribeOn moves it, including the
    // bitmap allocation, to the computation scheduler.
    return Single.fromCallable {
      val size = qrCodeProperties.size.toInt()
      val bitmap =
        bitmapConverter.createBitmap(size, size, Bitmap.Config.ARGB_8888)
      // CanvasGraphics draws onto a Canvas wrapping the bitmap, so the bitmap holds the finished
      // image once draw returns.
      QrCodeImage(barcodeContents, qrCodeProperties).draw(CanvasGraphics(Canvas(bitmap)))
      val byteArray = bitmapConverter.convertToByteArray(bitmap)
      if (byteArray != null) {
        QrCodeResult.Success(byteArray, LOCAL)
      } else {
        // Unlike the stock path, no encoding or memory errors are caught here; they reach
        // subscribers as an error of the Single.
        QrCodeResult.Failure(BYTE_ARRAY_CONVERSION)
      }
    }.subscribeOn(computationScheduler)
  }
}
