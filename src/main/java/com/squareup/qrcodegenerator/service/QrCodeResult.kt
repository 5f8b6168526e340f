package com.squareup.qrcodegenerator.service

/** A QR code image as encoded bytes and where it came from, or why there is none. */
sealed class QrCodeResult {
  class Success(
    barcodeByteArray: ByteArray,
    val source: QrCodeSource
  ) : QrCodeResult() {
    /** The encoded image. */
    val qrCode: ByteArray = barcodeByteArray

    override fun equals(other: Any?): Boolean =
      other is Success && other.source == source && other.qrCode.contentEquals(qrCode)

    override fun hashCode(): Int = 31 * qrCode.contentHashCode() + source.hashCode()

    override fun toString(): String = "Success(${qrCode.size} bytes, source=$source)"
  }

  data class Failure(val failureReason: QrCodeFailure) : QrCodeResult()
}
