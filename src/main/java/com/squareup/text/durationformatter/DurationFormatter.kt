package com.squareup.text.durationformatter

import org.threeten.bp.Duration

/** Turns a [Duration] into text for display, in a long ("1 day, 2 hours") or short form. */
interface DurationFormatter {
  fun format(duration: Duration): String

  /** As [format], giving the "no duration" text for a duration under a minute when asked. */
  fun format(
    duration: Duration,
    showNoDurationIfZero: Boolean
  ): String
}
