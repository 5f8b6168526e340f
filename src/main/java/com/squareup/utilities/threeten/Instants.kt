package com.squareup.utilities.threeten

import com.squareup.util.Times
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant

/** The instant in the app's ISO 8601 form (the one [Times.asIso8601] writes for a date). */
fun Instant.asIso8601(): String = Times.asIso8601(DateTimeUtils.toDate(this))
