/*
 * Checks that pending intents made for different sections each keep their own section. Reading
 * back the intent created first still gives "SETTINGS", even after a second intent is created.
 */
package com.squareup.ui.main

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PosIntentParserTest {
  @Test fun anEarlierNotificationStillOpensItsOwnSection() {
    val context = RuntimeEnvironment.getApplication()
    // Both intents are created before either is read, so reading the first one shows whether it
    // still holds its own section after the second was made.
    val settings = PosIntentParser.createPendingIntent(context, "SETTINGS")
    val salesHistory = PosIntentParser.createPendingIntent(context, "SALES_HISTORY")

    val parser = PosIntentParser()
    // Robolectric's shadow exposes the intent that each pending intent wraps, which the parser
    // then reads.
    assertEquals("SETTINGS", parser.getRequestedSection(shadowOf(settings).savedIntent))
    assertEquals("SALES_HISTORY", parser.getRequestedSection(shadowOf(salesHistory).savedIntent))
  }
}
