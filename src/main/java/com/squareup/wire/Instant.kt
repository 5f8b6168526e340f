package com.squareup.wire

import java.time.Instant

/** Returns an instant representing the seconds and excess nanoseconds. */
fun ofEpochSecond(epochSecond: Long, nano: Long): Instant =
  Instant.ofEpochSecond(epochSecond, nano)
