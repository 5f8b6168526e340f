package com.squareup.qrcodegenerator.custom

import kotlin.math.ceil

/**
 * Where the logo of a QR code of side [size] goes: [logoOffset] from the top left corner on both
 * axes, on a cleared square of [backdropBitCount] modules (an odd count, so it is centred on the
 * middle module, with a module of space around the logo).
 */
internal class LogoPlacementProperties private constructor(
  val logoOffset: Float,
  val backdropBitCount: Int
) {
  companion object {
    fun from(
      size: Float,
      rowHeight: Float
    ): LogoPlacementProperties {
      val logoSide = size * Logo.SIZE_RATIO
      val covering = ceil(logoSide / rowHeight).toInt() + 2
      val backdropBitCount = if (covering % 2 == 0) covering + 1 else covering
      return LogoPlacementProperties(
          logoOffset = (size - logoSide) / 2,
          backdropBitCount = backdropBitCount
      )
    }
  }
}
