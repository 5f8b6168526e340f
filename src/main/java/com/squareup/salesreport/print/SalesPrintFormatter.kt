/*
 * Formats sales report text for the printed receipt. It fills a localized phrase template with the
 * start and end of a report range, using long dates and short times in the user's time zone. It
 * also joins an item name with its quantity, either through the per-unit formatter or with a
 * multiplication sign.
 */
package com.squareup.salesreport.print

import com.squareup.phrase.Phrase
import com.squareup.quantity.PerUnitFormatter
import com.squareup.util.Res
import java.math.BigDecimal
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Provider

/**
 * How the Sales Report values visible in the ui will be rendered on the printed receipt.
 */
class SalesPrintFormatter @Inject constructor(
  private val userTimeZone: Provider<TimeZone>,
  res: Res,
  private val perUnitFormatter: PerUnitFormatter
) {
  /**
   * Built once at construction, so every call to reportDateRange fills the same template, and the
   * template must contain the four keys put below.
   */
  private val formatPhrase: Phrase = res.phrase(R.string.sales_report_print_date_format)

  /**
   * Format a date range in a format specific for printing to thermal printer receipts.
   */
  fun reportDateRange(
    startTime: Date,
    endTime: Date
  ): String {
    // Read on every call rather than once, so the formatter follows the user's time zone as it is
    // when each report is printed.
    val tz = userTimeZone.get()
    // New formatter instances are made on each call, so no DateFormat state is shared between
    // calls.
    val dateFormatter = DateFormat.getDateInstance(DateFormat.LONG).apply { timeZone = tz }
    val timeFormatter = DateFormat.getTimeInstance(DateFormat.SHORT).apply { timeZone = tz }

    return formatPhrase
        .put("start_date", dateFormatter.format(startTime))
        .put("start_time", timeFormatter.format(startTime))
        .put("end_date", dateFormatter.format(endTime))
        .put("end_time", timeFormatter.format(endTime))
        .format()
        .toString()
  }

  /**
   * The per-unit formatter's suffix is appended directly to the name, so any separator between
   * them must come from that suffix.
   */
  fun nameAndQuantityWithMeasurmentUnit(
    name: String,
    quantity: BigDecimal,
    formattedMeasurementUnit: String
  ): String =
    "$name${perUnitFormatter.quantity(quantity).unit(formattedMeasurementUnit).asSuffix().format()}"

  /**
   * For example, "Coffee" and "3" give "Coffee × 3".
   */
  fun nameAndQuantity(name: String, formattedQuantity: String): String =
    "$name × $formattedQuantity"
}
