/*
 * Encodes and decodes with standard, padded Base64 from java.util.Base64. decode throws
 * IllegalArgumentException on text that isn't valid Base64.
 */
package com.squareup.sdk.reader2.services.payment

import java.util.Base64
import javax.inject.Inject

/** Base64 text for the payment server's binary fields. */
interface Base64Encoder {
  fun encode(bytes: ByteArray): String

  fun decode(text: String): ByteArray
}

class RealBase64Encoder @Inject constructor() : Base64Encoder {
  override fun encode(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

  override fun decode(text: String): ByteArray = Base64.getDecoder().decode(text)
}
