package com.squareup.gtin

/**
 * GTIN text helpers. A GTIN is typed with spaces between digit groups and stored without them.
 */
object GtinUtils {

  /** The GTIN as stored: the typed text without its whitespace. */
  @JvmStatic
  fun unformatGtin(gtin: String): String = gtin.filterNot { it.isWhitespace() }

  /** Whether the text, spaces aside, is all digits (so a numeric keyboard can edit it). */
  @JvmStatic
  fun isNumeric(gtin: String): Boolean = unformatGtin(gtin).all { it in '0'..'9' }
}
