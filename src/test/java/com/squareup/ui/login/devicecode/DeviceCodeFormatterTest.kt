/*
 * Checks that the device code formatter, given the earlier text "AB12C" and the newly typed
 * "ab12cd", returns the typed text uppercased and keeps its cursor after the sixth character.
 */
package com.squareup.ui.login.devicecode

import com.squareup.ui.market.core.text.MarketSelectableText
import com.squareup.ui.market.core.text.MarketTextSelectionRange
import org.junit.Assert.assertEquals
import org.junit.Test

class DeviceCodeFormatterTest {
  @Test fun typedCodeIsUppercasedAndKeepsItsSelection() {
    val typed = MarketSelectableText("ab12cd", MarketTextSelectionRange(6, 6))

    val formatted = DeviceCodeFormatter().format(MarketSelectableText("AB12C"), typed)

    assertEquals(MarketSelectableText("AB12CD", MarketTextSelectionRange(6, 6)), formatted)
  }
}
