package com.squareup.invoices

import androidx.annotation.StringRes
import com.squareup.common.invoices.R

data class TargetDateLabelConfiguration(
  /**
   * Label to show when no due date or valid due date is set.
   */
  @StringRes val noTargetDate: Int,

  /**
   * Label to show when due date is now.
   */
  @StringRes val onTargetDate: Int,

  /**
   * Label to show when due date was a day ago.
   */
  @StringRes val timeDayAgo: Int,

  /**
   * Label to show when due date was days ago.
   */
  @StringRes val timeDaysAgo: Int,

  /**
   * Label to show when due date is in a day.
   */
  @StringRes val timeDay: Int,

  /**
   * Label to show when due date is in days.
   */
  @StringRes val timeDays: Int
) {

  companion object {
    /**
     * Arguments are positional and must follow the constructor order; swapping two still compiles
     * since every field is an Int. Future-day labels come from the utilities resources, the rest
     * from invoices.
     */
    val DUE_DATE_LABEL_CONFIGURATION =
        TargetDateLabelConfiguration(
            R.string.invoice_no_due_date, R.string.invoice_upon_receipt,
            R.string.time_day_ago, R.string.time_days_ago,
            com.squareup.utilities.R.string.time_day, com.squareup.utilities.R.string.time_days
        )
  }
}
