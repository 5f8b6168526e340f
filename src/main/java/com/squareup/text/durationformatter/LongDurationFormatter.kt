/*
 * Spells a duration out as days, hours and minutes joined by commas, picking singular or plural
 * resource strings for each unit. Seconds and smaller are dropped, and each unit is subtracted
 * before the next one is measured.
 */
package com.squareup.text.durationformatter

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.text.durationformatter.impl.R
import com.squareup.util.Res
import javax.inject.Inject
import org.threeten.bp.Duration

@ContributesBinding(AppScope::class)
@LongDuration
internal class LongDurationFormatter @Inject constructor(
  private val res: Res
) : DurationFormatter {


  override fun format(duration: Duration): String {
    return format(duration, false)
  }

  override fun format(
    duration: Duration,
    showNoDurationIfZero: Boolean
  ): String {
    val builder = StringBuilder()
    var remainingDuration = duration
    // With the flag set, any duration under one minute yields the no-duration string instead of a
    // minutes entry.
    if (remainingDuration.toMinutes() == 0L && showNoDurationIfZero) return res.getString(R.string.no_duration)
    val days: Long = remainingDuration.toDays()
    if (days > 0) {
      builder.append(if (days > 1) { // For some locales there are different strings for "1 minute", "x minutes",
        // "1 day", "x days", "1 hour", "x hours".  Hence we check and return
        // the appropriate string based on the value.
        res.phrase(R.string.time_days)
            .put("days", days.toString())
            .format()
      } else {
        res.phrase(R.string.time_day).format()
      })
      remainingDuration = remainingDuration.minusDays(days)
    }
    val hours: Long = remainingDuration.toHours()
    // A separator is added only when an earlier unit was written and this unit will be written
    // too.
    if (days > 0 && hours > 0) {
      builder.append(", ")
    }
    if (hours > 0) {
      builder.append(if (hours > 1) {
        res.phrase(R.string.time_hours_long)
            .put("hours", hours.toString())
            .format()
      } else {
        res.phrase(R.string.time_hour_long).format()
      })
      remainingDuration = remainingDuration.minusHours(hours)
    }
    val minutes: Long = remainingDuration.toMinutes()
    if ((days > 0 || hours > 0) && minutes > 0) {
      builder.append(", ")
    }
    // The builder is empty only when days and hours were both skipped, so 30 seconds still prints
    // the plural minutes string with 0. By contrast, 26 hours gives the singular day string, a
    // comma, then the two-hours string, and no minutes part.
    if (minutes > 0 || builder.isEmpty()) builder.append(if (minutes == 1L) res.phrase(R.string.time_min)
        .put("minute", minutes.toString())
        .format() else res.phrase(R.string.time_mins)
        .put("minutes", minutes.toString())
        .format())
    return builder.toString()
  }
}
