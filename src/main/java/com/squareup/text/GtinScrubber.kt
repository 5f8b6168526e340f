package com.squareup.text

import javax.inject.Inject

/** Keeps a typed GTIN (a UPC, EAN or ISBN barcode number) to its digits, at most 14 of them. */
class GtinScrubber @Inject constructor() : Scrubber {
  override fun scrub(proposed: String): String = proposed.filter { it in '0'..'9' }.take(MAX_LENGTH)

  private companion object {
    const val MAX_LENGTH = 14
  }
}
