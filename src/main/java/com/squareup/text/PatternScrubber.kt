package com.squareup.text

/**
 * Formats digits after [pattern]: each `#` takes the next digit typed, any other character of the
 * pattern is put in as it stands once a digit follows it. Other characters typed are dropped, and
 * digits beyond the pattern's last `#` too. With "###-##-####", "123456789" becomes "123-45-6789".
 */
class PatternScrubber(private val pattern: String) : Scrubber {
  override fun scrub(proposed: String): String {
    val digits = proposed.filter { it.isDigit() }
    val result = StringBuilder()
    var next = 0
    for (c in pattern) {
      if (next >= digits.length) break
      if (c == DIGIT) {
        result.append(digits[next++])
      } else {
        result.append(c)
      }
    }
    return result.toString()
  }

  private companion object {
    const val DIGIT = '#'
  }
}
