package com.squareup.qrcodegenerator

/** How much of a QR code may be lost and still read: about 7% (L), 15% (M), 25% (Q) or 30% (H). */
enum class ErrorCorrection {
  L,
  M,
  Q,
  H
}
