/*
 * Wraps one cell of a ZXing ByteMatrix, checked on construction to lie inside the matrix, and
 * exposes whether it is set plus its four neighbours as new QrCodeBit objects over the same
 * matrix.
 */
package com.squareup.qrcodegenerator.custom

import com.google.zxing.qrcode.encoder.ByteMatrix

/** QR Code matrix bit with easy access to its neighbours. */
internal class QrCodeBit(
  private val bytes: ByteMatrix,
  val x: Int,
  val y: Int
) {
  init {
    require(x in 0 until bytes.width) { "x=$x is not within [0, ${bytes.width - 1}]" }
    require(y in 0 until bytes.height) { "y=$y is not within [0, ${bytes.height - 1}]" }
  }

  val isSet: Boolean get() = bytes[x, y].toInt() == 1

  val left: QrCodeBit? get() = maybeBit(x - 1, y)

  val right: QrCodeBit? get() = maybeBit(x + 1, y)

  val up: QrCodeBit? get() = maybeBit(x, y - 1)

  val down: QrCodeBit? get() = maybeBit(x, y + 1)

  /**
   * Neighbours off the matrix edge come back as null instead of failing the init check.
   */
  private fun maybeBit(x: Int, y: Int): QrCodeBit? {
    return if (x in 0 until bytes.width && y in 0 until bytes.height) {
      QrCodeBit(bytes, x, y)
    } else {
      null
    }
  }
}
