package com.squareup.qrcodegenerator

/**
 * How the dark modules of a QR code are drawn: square, as rounded dots, or rounded with
 * neighbouring modules joined.
 */
enum class DataBitsAppearance {
  STANDARD,
  ROUNDED,
  CONNECTED
}
