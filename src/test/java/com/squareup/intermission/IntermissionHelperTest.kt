/*
 * Checks that turning on gap time splits a 90-minute service into three 30-minute parts. Changing
 * the gap changes the total duration by the same amount, and turning gap time off clears the
 * intermissions but keeps the total.
 */
package com.squareup.intermission

import com.squareup.shared.catalog.models.CatalogItemVariation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Duration

class IntermissionHelperTest {
  private fun minutes(value: Long) = Duration.ofMinutes(value)

  @Test fun gapTimeSplitsTheServiceAndEachPartSetsTheTotal() {
    val variation = CatalogItemVariation.Builder("item").setDuration(minutes(90).toMillis())

    gapTimeToggled(variation, true)
    assertEquals(minutes(30), getInitialDuration(variation))
    assertEquals(minutes(30), getGapDuration(variation))
    assertEquals(minutes(30), getFinalDuration(variation))

    // The gap goes from 30 to 60 minutes while the other parts stay, so the total becomes 30 + 60
    // + 30 = 120.
    updateGapTime(variation, minutes(60))
    assertEquals(minutes(120).toMillis(), variation.duration)
    assertEquals(minutes(30), getInitialDuration(variation))
    assertEquals(minutes(30), getFinalDuration(variation))

    gapTimeToggled(variation, false)
    assertTrue(variation.intermissions.isEmpty())
    assertEquals(minutes(120).toMillis(), variation.duration)
  }
}
