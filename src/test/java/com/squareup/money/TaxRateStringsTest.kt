package com.squareup.money

import com.squareup.util.Percentage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.util.Locale

/** Tax rates typed as text: parsed with a fallback, and formatted back for editing. */
class TaxRateStringsTest {
  @Test fun parsesRatesAndFallsBackOnBlankOrBadText() {
    val locale = Locale.getDefault()
    Locale.setDefault(Locale.US)
    try {
      val rate = TaxRateStrings.parse("8.875", Percentage.ZERO)
      assertEquals("8.875", TaxRateStrings.format(rate))
      val fallback = Percentage.fromInt(5)
      assertSame(fallback, TaxRateStrings.parse("", fallback))
      assertSame(fallback, TaxRateStrings.parse("8.8.8", fallback))
      assertEquals(null, TaxRateStrings.parse(null, null))
      assertEquals("0", TaxRateStrings.format(TaxRateStrings.parse("150", Percentage.ZERO)))
      // Where the locale writes a decimal comma, a rate formatted for editing reads back the same.
      Locale.setDefault(Locale.FRANCE)
      assertEquals(rate, TaxRateStrings.parse(TaxRateStrings.format(rate), Percentage.ZERO))
    } finally {
      Locale.setDefault(locale)
    }
  }
}
