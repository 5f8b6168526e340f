/*
 * Checks that Luhn.fixCheckDigit puts the correct check digit in place of a number's last digit,
 * and that Pans differing only in spaces are equal and hash alike.
 */
package com.squareup

import org.junit.Assert.assertEquals
import org.junit.Test

class PanTest {
  @Test fun fixingTheCheckDigitOfAPanReplacesItsTrailingZero() {
    val pan = Pan.fromUnmaskedDigits("4111111111111110")
    assertEquals("41111", pan.subSequence(0, 5).toString())
    assertEquals("4111111111111111", Luhn.fixCheckDigit(pan))
  }

  @Test fun equalPansAreOneKeyInAHashSet() {
    val a = Pan.fromUnmaskedDigits("4111111111111111")
    val b = Pan.fromUnmaskedDigits("4111 1111 1111 1111")
    assertEquals(a, b)
    assertEquals(1, hashSetOf(a, b).size)
  }
}
