package com.squareup.qrcodegenerator.service

/** Where a QR code image came from. */
enum class QrCodeSource {
  /** Drawn on the device. */
  LOCAL,

  /** Made by the server. */
  API,

  /** Made by the server earlier and kept on the device. */
  SERVER_CACHE,

  /** Asked of the server, which failed, so drawn on the device instead. */
  REQUESTED_API_SERVED_LOCAL
}
