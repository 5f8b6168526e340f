package com.squareup.x2

/** The [BadMaybeSquareDeviceCheck] of an ordinary phone or tablet. */
object NonSquareDevice : BadMaybeSquareDeviceCheck {
  override fun badIsHodorCheck(): Boolean = false
}
