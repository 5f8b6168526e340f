package com.squareup.cdp.internal.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Writes [CdpTimestamp] times as ISO-8601 UTC dates with milliseconds, and reads them back. */
internal object CdpTimestampAdapter {
  private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
    timeZone = TimeZone.getTimeZone("UTC")
  }

  @ToJson
  fun toJson(@CdpTimestamp millis: Long): String = format().format(Date(millis))

  @FromJson
  @CdpTimestamp
  fun fromJson(date: String): Long = format().parse(date)!!.time
}
