package com.squareup.util.threeten

import com.squareup.protos.common.time.DateTime
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/** The proto's instant (microseconds since the epoch; none counts as 0) as a wall-clock time in [zoneId]. */
fun DateTime.toLocalDateTime(zoneId: ZoneId): LocalDateTime {
  val micros = instant_usec ?: 0L
  val instant = Instant.ofEpochSecond(
    Math.floorDiv(micros, 1_000_000L),
    Math.floorMod(micros, 1_000_000L) * 1_000L
  )
  return LocalDateTime.ofInstant(instant, zoneId)
}
