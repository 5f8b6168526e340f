/*
 * Builds a LocalizerImpl from fixed UTC date formats and from formatters that prefix every value
 * with a tag, so each output shows which formatter produced it. One test parses ISO 8601 strings
 * with Z, +hh:mm and -hhmm zones and checks that other text is refused. The other test maps each
 * percentage and money type to its formatter.
 */
package com.squareup.crossplatform.i18n

import com.squareup.protos.common.CurrencyCode.USD
import com.squareup.protos.common.Money
import com.squareup.shared.i18n.Localizer.DateTimeType
import com.squareup.shared.i18n.Localizer.MoneyType
import com.squareup.shared.i18n.Localizer.PercentageType
import com.squareup.text.Formatter
import com.squareup.util.Percentage
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * The committed LocalizerImpl: ISO 8601 dates with either zone form, and each type going to its
 * own formatter.
 */
class LocalizerImplTest {
  /**
   * Pinned to UTC with a US locale, so the expected strings do not depend on the machine running
   * the test.
   */
  private fun utc(pattern: String) =
    SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

  /**
   * Prints "tag:value", which lets an assertion tell which formatter was used.
   */
  private fun <T> tagged(tag: String) = object : Formatter<T> {
    override fun format(value: T?) = "$tag:$value"
  }

  private val localizer = LocalizerImpl(
    null, "com.example",
    utc("yyyy-MM-dd HH:mm"), utc("MM-dd"), utc("MMM d, yyyy"), utc("MMM d"), utc("MMMM d, yyyy"),
    utc("HH:mm"),
    tagged<Percentage>("pct"), tagged<Percentage>("discount"), tagged<Percentage>("whole"),
    tagged<Percentage>("tax"),
    tagged<Money>("money"), tagged<Money>("short"), tagged<Money>("cents")
  )

  @Test fun datesReadUtcZAndColonOffsetsAndRefuseOtherText() {
    // 03:04:05Z is already UTC, so the minute format prints 2014-01-02 03:04.
    assertEquals("2014-01-02 03:04", localizer.dateTime("2014-01-02T03:04:05Z", DateTimeType.SHORT_DATE))
    // 08:34 at +05:30 is 03:04 UTC.
    assertEquals("03:04", localizer.dateTime("2014-01-02T08:34:05+05:30", DateTimeType.TIME))
    assertEquals("January 2, 2014", localizer.dateTime("2014-01-02T03:04:05-0000", DateTimeType.LONG_DATE))
    // Unparseable text surfaces as a RuntimeException whose cause is the ParseException.
    try {
      localizer.dateTime("yesterday", DateTimeType.TIME)
      fail()
    } catch (e: RuntimeException) {
      assertTrue(e.cause is ParseException)
    }
  }

  @Test fun percentagesAndMoneyGoToTheFormatterOfTheirType() {
    val pct = Percentage.fromString("12.5")
    assertEquals("tax:$pct", localizer.percentage("12.5", PercentageType.TAX))
    assertEquals("whole:$pct", localizer.percentage("12.5", PercentageType.WHOLE_NUMBER))
    val money = Money(150L, USD)
    // MoneyType.values(), in declaration order, must map to the money, short and cents formatters
    // in turn.
    assertEquals(
      listOf("money:$money", "short:$money", "cents:$money"),
      MoneyType.values().map { localizer.money(money, it) }
    )
  }
}
