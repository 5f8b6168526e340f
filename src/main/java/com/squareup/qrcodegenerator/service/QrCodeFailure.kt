package com.squareup.qrcodegenerator.service

/** Why a QR code image could not be made. */
enum class QrCodeFailure {
  /** The contents don't fit a QR code. */
  UNABLE_TO_ENCODE,

  /** There was no memory for the image. */
  OUT_OF_MEMORY,

  /** The image was drawn but could not be encoded to bytes. */
  BYTE_ARRAY_CONVERSION
}
