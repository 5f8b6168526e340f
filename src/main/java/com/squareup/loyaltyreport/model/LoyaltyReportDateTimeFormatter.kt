/*
 * Renders a LocalDateTime as one localized string by formatting its date and time separately with
 * the injected formatters, then filling both into a string resource pattern.
 */
package com.squareup.loyaltyreport.model

import com.squareup.loyaltyreport.impl.R
import com.squareup.text.ShortForm
import com.squareup.text.TimeFormat
import com.squareup.util.Res
import com.squareup.utilities.threeten.compat.toDate
import java.text.DateFormat
import javax.inject.Inject
import org.threeten.bp.LocalDateTime

class LoyaltyReportDateTimeFormatter @Inject constructor(
  @ShortForm private val dateFormat: DateFormat,
  @TimeFormat private val timeFormat: DateFormat,
  private val res: Res
) {

  fun format(localDateTime: LocalDateTime): String {
    // A single conversion feeds both formatters, so the date and time parts describe the same
    // moment.
    val date = localDateTime.toDate()
    val dateString = dateFormat.format(date)
    val timeString = timeFormat.format(date)
    // The resource pattern, not this code, decides the order and separators of the two parts.
    return res.phrase(R.string.loyalty_report_full_date_format)
        .put("date", dateString)
        .put("time", timeString)
        .format()
        .toString()
  }
}
