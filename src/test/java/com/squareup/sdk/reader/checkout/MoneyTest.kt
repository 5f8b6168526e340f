/*
 * Checks that Money.minus is exact when the result fits a Long and throws ArithmeticException
 * otherwise.
 */
package com.squareup.sdk.reader.checkout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class MoneyTest {
  @Test fun subtractionThatFitsIsExactAndOneThatDoesNotThrows() {
    val lowest = Money(Long.MIN_VALUE, CurrencyCode.USD)

    // -1 minus Long.MIN_VALUE is exactly Long.MAX_VALUE; 0 minus it is one more and overflows.
    assertEquals(Money(Long.MAX_VALUE, CurrencyCode.USD), Money(-1L, CurrencyCode.USD).minus(lowest))
    assertThrows(ArithmeticException::class.java) { Money(0L, CurrencyCode.USD).minus(lowest) }
  }
}
