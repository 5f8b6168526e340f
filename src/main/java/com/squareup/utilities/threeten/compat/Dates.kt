package com.squareup.utilities.threeten.compat

import java.util.Date
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/** The start of this day in the device's time zone, as a [Date]. */
fun LocalDate.toDate(): Date = atStartOfDay().toDate()

/** This local time in the device's time zone, as a [Date]. */
fun LocalDateTime.toDate(): Date = DateTimeUtils.toDate(atZone(ZoneId.systemDefault()).toInstant())
