package com.squareup.onboardingv2.internal.countries.date

import com.squareup.text.InsertingScrubber
import org.threeten.bp.format.DateTimeFormatter

/**
 * Country-specific values around a date input data format.
 */
internal interface DateFormat {
  val dateFormat: String
  val formatRes: Int
  val insertingScrubber: InsertingScrubber
  /**
   * ThreeTenBP formatters are immutable, so one instance can be shared across threads.
   */
  val dateTimeFormatter: DateTimeFormatter
}
