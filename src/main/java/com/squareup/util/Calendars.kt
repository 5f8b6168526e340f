package com.squareup.util

import java.util.Calendar

/** Helpers for [Calendar]s, which are mutable: copy one before changing it. */
object Calendars {
  /** A calendar of the same kind, zone and time as [calendar], changed independently of it. */
  @JvmStatic fun copy(calendar: Calendar): Calendar = calendar.clone() as Calendar
}
