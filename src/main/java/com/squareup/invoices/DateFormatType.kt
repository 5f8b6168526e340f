package com.squareup.invoices

import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.Clock

/** How a payment request's date is worded (see formatDate). */
sealed class DateFormatType {
  /** In days from today, or from [sentDate] while the invoice isn't sent yet. */
  data class DaysUntil(
    val sentDate: YearMonthDay,
    val clock: Clock
  ) : DateFormatType()

  /** The date itself, worded as done when [usePastTense]. */
  data class DateOnly(val usePastTense: Boolean) : DateFormatType()
}
