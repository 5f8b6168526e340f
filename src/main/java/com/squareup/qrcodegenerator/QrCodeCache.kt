package com.squareup.qrcodegenerator

/** Keeps the images of QR codes that the server made, by the contents they encode. */
interface QrCodeCache {
  fun get(url: String): ByteArray?

  fun put(
    url: String,
    qrCode: ByteArray
  )
}
