package com.squareup.util

import com.squareup.protos.common.time.DateTime
import java.util.concurrent.TimeUnit

/** Makes [DateTime] protos (microseconds since the epoch) from the system clock or from millis. */
class DateTimeFactory {
  fun now(): DateTime = build(System.currentTimeMillis())

  fun forMillis(millis: Long): DateTime = build(millis)

  /** 1825 days before now. */
  fun fiveYearsAgo(): DateTime = build(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1825))

  fun build(millis: Long): DateTime =
    DateTime.Builder().instant_usec(TimeUnit.MILLISECONDS.toMicros(millis)).build()
}
