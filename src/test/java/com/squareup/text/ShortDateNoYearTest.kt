/*
 * Checks the yearless short date format against two locales, switched through the mutable field
 * the cache's lambda reads.
 */
package com.squareup.text

import java.util.GregorianCalendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class ShortDateNoYearTest {
  private var locale = Locale.US
  private val cache = TextModule.provideShortDateFormatLocaleCacheNoYear { locale }
  /**
   * GregorianCalendar months start at zero, so this is 5 March 2024.
   */
  private val date = GregorianCalendar(2024, 2, 5).time

  @Test fun dropsTheYearFromTheLocalesShortDateAndFollowsTheLocale() {
    assertEquals("3/5", TextModule.provideShortDateFormatNoYear(cache).format(date))

    locale = Locale.GERMANY
    assertEquals("05.03", TextModule.provideShortDateFormatNoYear(cache).format(date))
  }
}
