/*
 * Renders a duration as hours and two-digit minutes, so 90 minutes becomes 1:30 and 65 minutes
 * becomes 1:05; seconds are dropped.
 */
package com.squareup.text.durationformatter

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.text.durationformatter.impl.R
import com.squareup.util.Res
import javax.inject.Inject
import org.threeten.bp.Duration

@ContributesBinding(AppScope::class)
@ShortDuration
internal class ShortDurationFormatter @Inject constructor(
  private val res: Res
) : DurationFormatter {

  override fun format(duration: Duration): String {
    return format(duration, false)
  }

  override fun format(
    duration: Duration,
    showNoDurationIfZero: Boolean
  ): String {
    // Without the flag, anything under a minute prints as 0 followed by two padded zero
    // characters.
    if (duration.toMinutes() == 0L && showNoDurationIfZero) {
      return res.getString(R.string.no_duration)
    }
    val hours: Long = duration.toHours()
    val minutes: Long = duration.minusHours(hours).toMinutes()
    // Padding uses the first character of the localized zero string rather than a fixed '0'.
    return hours.toString() + ":" + minutes.toString().padStart(
        2,
        res.getString(R.string.number_zero).first()
    )
  }
}
