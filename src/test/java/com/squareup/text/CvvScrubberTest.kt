/*
 * A Visa CVV keeps three digits and an American Express one keeps four, with non-digits and extra
 * digits dropped. Each scrub that drops anything calls the listener once, so "1a2-3" adds one, not
 * two.
 */
package com.squareup.text

import com.squareup.Card
import org.junit.Assert.assertEquals
import org.junit.Test

class CvvScrubberTest {
  private var invalid = 0
  private val scrubber = CvvScrubber().apply {
    setOnInvalidContentListener(OnInvalidContentListener { invalid++ })
  }

  @Test fun keepsDigitsUpToTheBrandsLengthAndTellsOfWhatItDropped() {
    scrubber.setBrand(Card.Brand.VISA)
    assertEquals("123", scrubber.scrub("123"))
    assertEquals(0, invalid)

    assertEquals("123", scrubber.scrub("1a2-3"))
    assertEquals(1, invalid)

    scrubber.setBrand(Card.Brand.AMERICAN_EXPRESS)
    assertEquals("1234", scrubber.scrub("12345"))
    assertEquals(2, invalid)
  }
}
