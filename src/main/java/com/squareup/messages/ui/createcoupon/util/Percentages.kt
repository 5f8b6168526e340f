package com.squareup.messages.ui.createcoupon.util

import com.squareup.util.Percentage

internal fun Int.toPercentage(): Percentage = Percentage.fromInt(this)

internal fun String.toPercentage(): Percentage {
  // Pasted text and device keyboards can't be restricted, so the input is interpreted by:
  //   1. trimming non-digit characters from both ends of the text,
  //   2. parsing what is left, which drops leading zeros (e.g. '0032' becomes 32%) and turns
  //      anything that isn't a number into 0,
  //   3. capping the value to 0..100 (e.g. '230' becomes 100%).
  return coerceToInt()
      .coerceIn(0..100)
      .let { Percentage.fromInt(it) }
}

/**
 * Scans inward from the start until a digit, then from the end until one. With no digits the
 * indices cross and the range is empty.
 */
private fun String.coerceToInt(): Int {
  var left = 0
  var right = lastIndex
  var trimStart = true

  while (left <= right) {
    val isDigit = this[if (trimStart) left else right].isDigit()

    if (!trimStart) {
      if (isDigit) break else right--
    } else {
      if (isDigit) trimStart = false else left++
    }
  }

  // An empty range, inner non-digits such as '1a2', or digits too large for Int all give 0, not
  // 100.
  return subSequence(left, right + 1).toString().toIntOrNull() ?: 0
}
