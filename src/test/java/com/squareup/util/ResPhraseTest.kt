/*
 * Drives Res.RealRes.phrase over a Resources object that answers from an in-memory map of
 * patterns. The tests check that keys fill in, that the app name is added only where a pattern
 * asks for it, and that both a key the pattern lacks and a key left unset throw
 * IllegalArgumentException.
 */
package com.squareup.util

import android.content.res.Resources
import com.squareup.utilities.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResPhraseTest {
  /**
   * Ids 1 and 2 are test patterns. The app name's own resource id maps to the name the phrases
   * expect.
   */
  private val patterns = mapOf(
      1 to "{count} invoices sent from {app_name}",
      2 to "Sent {count} invoices",
      R.string.app_name_displayed_in_app to "Invoices"
  )

  /** Resources that answer with the patterns above. */
  private val resources = RuntimeEnvironment.getApplication().resources.let { real ->
    @Suppress("DEPRECATION")
    object : Resources(real.assets, real.displayMetrics, real.configuration) {
      // getValue throws for any id outside the map, so a lookup of any other id fails the test.
      override fun getText(id: Int): CharSequence = patterns.getValue(id)
      override fun getString(id: Int): String = patterns.getValue(id)
    }
  }
  private val res = Res.RealRes(resources)

  @Test fun phraseFillsEveryKeyIncludingTheAppName() {
    // Worked example: count 3 and the app name "Invoices" fill both keys of pattern 1.
    val text = res.phrase(1).put("count", 3).putAppName(res).format()
    assertEquals("3 invoices sent from Invoices", text.toString())
    // The app name is optional: a pattern without it takes it quietly.
    assertEquals("Sent 2 invoices", res.phrase(2).put("count", 2).putAppName(resources).format().toString())
  }

  @Test fun aKeyThePatternLacksOrAKeyLeftUnsetThrows() {
    // Pattern 2 has no app_name key, so a plain put of it throws, unlike putAppName.
    assertThrows(IllegalArgumentException::class.java) { res.phrase(2).put("app_name", "x") }
    assertThrows(IllegalArgumentException::class.java) { res.phrase(1).put("count", 1).format() }
  }
}
