/*
 * Checks StandardMessageResources.forMessage, which turns a reader standard payment message into
 * the glyph, title id and message id for a screen. It also checks the text lookup of
 * MessageResources. The tests pin down three things: which messages share one resource object
 * (compared by identity), the fallback for NONE, unmapped and null input, and that getTitle throws
 * when given no title text. Robolectric supplies the application resources that Res.RealRes reads.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_DECLINED
import com.squareup.cardreader.lcr.CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_NONE
import com.squareup.cardreader.lcr.CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_NOT_ACCEPTED
import com.squareup.cardreader.lcr.CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_PROCESSING_ERROR
import com.squareup.cardreader.lcr.CrPaymentStandardMessage.CR_PAYMENT_STD_MSG_WELCOME
import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.util.Res
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric provides the application resources that RuntimeEnvironment hands to Res.RealRes in
 * the last test.
 */
@RunWith(RobolectricTestRunner::class)
class StandardMessageResourcesTest {
  @Test fun readerMessagesMapToTheirScreens() {
    val declined = StandardMessageResources.forMessage(CR_PAYMENT_STD_MSG_DECLINED)
    assertEquals(Glyph.CIRCLE_WARNING, declined.glyph)
    assertEquals(R.string.emv_declined, declined.titleId)
    assertEquals(R.string.call_your_bank_message, declined.messageId)
    // A processing error shows the declined screen itself.
    assertSame(declined, StandardMessageResources.forMessage(CR_PAYMENT_STD_MSG_PROCESSING_ERROR))

    val notAccepted = StandardMessageResources.forMessage(CR_PAYMENT_STD_MSG_NOT_ACCEPTED)
    assertEquals(Glyph.HUD_CHIP_CARD_NOT_USABLE, notAccepted.glyph)
    // Only the glyph and message id are checked for NOT_ACCEPTED. Its title is not asserted.
    assertEquals(R.string.card_not_supported_message, notAccepted.messageId)
  }

  /**
   * NONE, WELCOME (which has no screen of its own) and null all return the same payment-failed
   * object, which assertSame checks by identity.
   */
  @Test fun unmappedAndNullMessagesFallBackToPaymentFailed() {
    val none = StandardMessageResources.forMessage(CR_PAYMENT_STD_MSG_NONE)
    assertEquals(R.string.payment_failed, none.titleId)
    assertSame(none, StandardMessageResources.forMessage(CR_PAYMENT_STD_MSG_WELCOME))
    assertSame(none, StandardMessageResources.forMessage(null))
  }

  @Test fun localizedTextWinsAndAMissingTitleThrows() {
    val res = Res.RealRes(RuntimeEnvironment.getApplication().resources)
    // When a title string is given, getTitle returns that string instead of resolving an id. A
    // null message string makes getMessage return null.
    val localized = StandardMessageResources.MessageResources(Glyph.CIRCLE_WARNING, "Declined", null)
    assertEquals("Declined", localized.getTitle(res))
    assertNull(localized.getMessage(res))
    val untitled = StandardMessageResources.MessageResources(Glyph.CIRCLE_WARNING, null, null)
    // With a null title string, getTitle throws IllegalStateException rather than returning null.
    // This differs from getMessage.
    assertThrows(IllegalStateException::class.java) { untitled.getTitle(res) }
  }
}
