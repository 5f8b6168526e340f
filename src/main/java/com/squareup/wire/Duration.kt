package com.squareup.wire

import java.time.Duration

/** Returns a duration representing the seconds and excess nanoseconds. */
fun durationOfSeconds(seconds: Long, nano: Long): Duration =
  Duration.ofSeconds(seconds, nano)
