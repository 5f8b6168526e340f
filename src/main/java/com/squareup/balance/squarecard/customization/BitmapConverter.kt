/*
 * Runs bitmap work on the injected computation dispatcher: it encodes a bitmap as PNG bytes in a
 * payload, decodes a payload back to a bitmap, and measures ink coverage against caller bounds.
 * Each method switches context with withContext and resumes its caller with the result.
 */
package com.squareup.balance.squarecard.customization

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.squareup.cardcustomizations.signature.InkLevel
import com.squareup.cardcustomizations.signature.checkInkLevel
import com.squareup.thread.Computation
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okio.ByteString

class BitmapConverter @Inject constructor(
  @Computation private val dispatcher: CoroutineDispatcher
) {

  /**
   * Converts a [Bitmap] to a [CardCustomizationPayload] holding the image compressed as a PNG.
   */
  suspend fun bitmapToPayload(bitmap: Bitmap): CardCustomizationPayload = withContext(dispatcher) {
    // The stream starts with the bitmap's allocation byte count as its capacity, and use closes it
    // once the bytes are taken.
    CardCustomizationPayload(
        ByteArrayOutputStream(bitmap.allocationByteCount)
            .use { stream ->
              bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
              // Spreading the array into ByteString.of copies it into an immutable ByteString; PNG
              // is lossless, so the quality of 100 has no effect.
              val byteString = ByteString.of(*(stream.toByteArray()))
              byteString
            }
    )
  }

  /**
   * Converts a [CardCustomizationPayload] back to a [Bitmap].
   * @param payload The payload to convert.
   * @return The converted [Bitmap].
   */
  suspend fun payloadToBitmap(payload: CardCustomizationPayload): Bitmap = withContext(dispatcher) {
    // The whole byte array is decoded from offset 0.
    val byteArray = payload.byteString.toByteArray()
    val options = BitmapFactory.Options()
    options.outMimeType = payload.mimeType
    BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
  }

  suspend fun getInkLevel(
    bitmap: Bitmap,
    minInkLevel: Float,
    maxInkLevel: Float
  ): InkLevel = withContext(dispatcher) {
    // Delegates to the checkInkLevel extension with the caller's min and max bounds.
    bitmap.checkInkLevel(minInkLevel, maxInkLevel)
  }
}
