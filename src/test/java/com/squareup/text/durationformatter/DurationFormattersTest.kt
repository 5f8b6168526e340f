/*
 * Runs the long and short duration formatters against a Res whose string lookups come from a fixed
 * English map, so the expected texts don't depend on the app's translations. Both formatters share
 * this Res, and the map must hold every pattern id they ask for.
 */
package com.squareup.text.durationformatter

import android.content.res.Resources
import com.squareup.phrase.Phrase
import com.squareup.text.durationformatter.impl.R
import com.squareup.util.Res
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Duration

@RunWith(RobolectricTestRunner::class)
class DurationFormattersTest {
  /** English patterns for the duration strings; everything else from the app's resources. */
  private val res = object : Res by Res.RealRes(RuntimeEnvironment.getApplication().resources) {
    private val patterns = mapOf(
        R.string.no_duration to "No duration",
        R.string.time_day to "1 day",
        R.string.time_days to "{days} days",
        R.string.time_hour_long to "1 hour",
        R.string.time_hours_long to "{hours} hours",
        R.string.time_min to "{minute} min",
        R.string.time_mins to "{minutes} mins",
        R.string.number_zero to "0"
    )

    override val resources: Resources get() = RuntimeEnvironment.getApplication().resources

    // Phrase and getString both read the map, and getValue throws NoSuchElementException for an
    // unlisted id, which fails the test.
    override fun phrase(patternResourceId: Int): Phrase = Phrase.from(patterns.getValue(patternResourceId))

    override fun getString(id: Int): String = patterns.getValue(id)
  }

  private val long = LongDurationFormatter(res)
  private val short = ShortDurationFormatter(res)

  @Test fun longFormSpellsOutDaysHoursAndMinutesAndDropsSeconds() {
    // 26 hours, 5 minutes and 40 seconds becomes one day, two hours and five minutes, with the
    // forty seconds dropped.
    assertEquals("1 day, 2 hours, 5 mins", long.format(Duration.ofMinutes(26 * 60 + 5).plusSeconds(40)))
    assertEquals("2 days, 1 min", long.format(Duration.ofDays(2).plusMinutes(1)))
    assertEquals("1 hour", long.format(Duration.ofHours(1)))
  }

  @Test fun underAMinuteIsNoDurationOnlyWhenAsked() {
    assertEquals("No duration", long.format(Duration.ofSeconds(30), true))
    // Without the flag, thirty seconds rounds down to zero minutes and uses the plural pattern.
    assertEquals("0 mins", long.format(Duration.ofSeconds(30)))
    assertEquals("No duration", short.format(Duration.ofSeconds(59), true))
  }

  @Test fun shortFormIsHoursAndPaddedMinutes() {
    assertEquals("2:05", short.format(Duration.ofMinutes(125)))
    assertEquals("26:00", short.format(Duration.ofHours(26)))
  }
}
