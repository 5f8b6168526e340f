/*
 * Drives real text watchers on a Robolectric EditText by appending one character at a time, then
 * checks the field's final text. Each test wires its scrubber to a fresh field, so nothing carries
 * over between fields. The decimal test then reads the typed text back the way a number field
 * would.
 */
package com.squareup.text

import android.content.Context
import android.text.Editable
import android.widget.EditText
import com.squareup.CountryCode
import com.squareup.quantity.BigDecimalFormatter
import com.squareup.text.scrubber.RealPhoneNumberScrubberFactory
import com.squareup.util.Numbers
import com.squareup.util.Strings
import java.math.BigDecimal
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Text typed into fields goes through the committed ScrubbingTextWatcher and the scrubbers. */
@RunWith(RobolectricTestRunner::class)
class TypedTextScrubbingTest {
  /** A plain text field with the selection hooks the watcher needs. */
  private class Field(context: Context) : EditText(context), HasSelectableText {
    /**
     * Returns EditText's own Editable, so the watcher and the assertions see the same buffer.
     */
    override fun getText(): Editable = super.getText()

    /**
     * Selection hooks do nothing, since these tests only append at the end and never move the
     * cursor.
     */
    override fun addSelectionWatcher(watcher: SelectionWatcher) = Unit

    override fun removeSelectionWatcher(watcher: SelectionWatcher) = Unit

    override fun postRestartInput() = Unit
  }

  private fun field() = Field(RuntimeEnvironment.getApplication())

  /**
   * Appends character by character so each keystroke fires the watcher separately, as typing
   * would; setting the whole string at once would scrub only once.
   */
  private fun Field.type(text: String) = text.forEach { append(it.toString()) }

  @Test fun phoneNumbersAreFormattedForTheirCountryAsTheyAreTyped() {
    val us = field()
    us.addTextChangedListener(ScrubbingTextWatcher(RealPhoneNumberScrubberFactory().create(CountryCode.US), us))
    us.type("4155550123")
    assertEquals("(415) 555-0123", us.text.toString())

    val gb = field()
    gb.addTextChangedListener(ScrubbingTextWatcher(RealPhoneNumberScrubberFactory().create(CountryCode.GB), gb))
    gb.type("02079460000")
    assertEquals("020 7946 0000", gb.text.toString())
  }

  @Test fun emailFieldsDropWhitespaceAndQuantitiesStayWithinTheirLimits() {
    val email = field()
    email.addTextChangedListener(EmailScrubber.watcher(email))
    email.type("ann lee@example.com ")
    assertEquals("annlee@example.com", email.text.toString())

    val quantity = field()
    quantity.addTextChangedListener(ScrubbingTextWatcher(QuantityScrubber(99), quantity))
    // 0250 is over the limit of 99, and the field is expected to hold 99, not the typed digits.
    quantity.type("0250")
    assertEquals("99", quantity.text.toString())
  }

  @Test fun decimalsTypedWithTheLocalesCommaReadAsTheirValue() {
    val formatter = BigDecimalFormatter(Provider { Locale.FRANCE }, BigDecimalFormatter.Format.ROUNDING_SCALE, 2)
    val count = field()
    count.addTextChangedListener(ScrubbingTextWatcher(DecimalScrubber(formatter), count))
    // The French locale uses a comma as its decimal separator, so 1,5 is one and a half.
    count.type("1,5")
    // As the stock count and unit quantity fields read it: all but digits and the separator dropped.
    val typed = Strings.removePattern(count.text.toString(), Pattern.compile("[^0-9^,]"))
    assertEquals(BigDecimal("1.5"), Numbers.parseDecimal(typed))
  }
}
