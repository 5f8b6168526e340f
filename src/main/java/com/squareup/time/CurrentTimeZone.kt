package com.squareup.time

import org.threeten.bp.ZoneId

/** The time zone the app shows times in. */
interface CurrentTimeZone {
  fun zoneId(): ZoneId
}
