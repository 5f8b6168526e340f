package com.squareup.sdk.reader2.services.payment

/**
 * A payment's source id as the payment server reads it: the kind of source, the reader it was read
 * on, then the card data (with a swipe's PIN and EBT account), base64, parted by ':'.
 */
sealed class PaymentSource(
  private val base64Encoder: Base64Encoder,
  private val kind: String,
  private val readerType: String?
) {
  protected fun sourceId(vararg parts: String?): String =
    (listOf(kind, readerType) + parts).joinToString(":") { it.orEmpty() }

  protected fun encode(bytes: ByteArray): String = base64Encoder.encode(bytes)

  class ContactCardSource(base64Encoder: Base64Encoder, readerType: String) :
    PaymentSource(base64Encoder, "chip", readerType) {
    fun toBase64String(data: ByteArray): String = sourceId(encode(data))
  }

  class ContactlessCardSource(base64Encoder: Base64Encoder, readerType: String) :
    PaymentSource(base64Encoder, "contactless", readerType) {
    fun toBase64String(data: ByteArray): String = sourceId(encode(data))
  }

  class SwipedCardSource(base64Encoder: Base64Encoder, readerType: String) :
    PaymentSource(base64Encoder, "swipe", readerType) {
    fun toBase64String(
      data: ByteArray,
      pin: String?,
      ebtAccountType: CreatePaymentParameters.EbtAccountType?
    ): String = sourceId(
      encode(data),
      pin?.let { encode(it.toByteArray()) },
      ebtAccountType?.name
    )
  }

  class ManualCardEntrySource(base64Encoder: Base64Encoder) :
    PaymentSource(base64Encoder, "manual", null) {
    fun toBase64String(data: ByteArray): String = sourceId(encode(data))
  }
}
