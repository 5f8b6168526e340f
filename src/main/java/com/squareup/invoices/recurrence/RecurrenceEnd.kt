package com.squareup.invoices.recurrence

import com.squareup.util.Res
import java.text.DateFormat
import java.util.Date

/**
 * When a recurring series stops: never, after a number of invoices, or on a date.
 */
sealed class RecurrenceEnd {
  /**
   * The end as shown in a sentence, for example "after 3 invoices" or "on Mar 4, 2027".
   */
  abstract fun prettyString(
    res: Res,
    dateFormat: DateFormat
  ): String

  object Never : RecurrenceEnd() {
    override fun prettyString(
      res: Res,
      dateFormat: DateFormat
    ): String = res.getString(R.string.never)
  }

  data class AfterCount(val count: Int) : RecurrenceEnd() {
    override fun prettyString(
      res: Res,
      dateFormat: DateFormat
    ): String = if (count == 1) {
      res.getString(R.string.after_one_invoice)
    } else {
      res.phrase(R.string.after_plural_invoices)
          .put("count", count)
          .format()
          .toString()
    }
  }

  data class AtDate(val date: Date) : RecurrenceEnd() {
    override fun prettyString(
      res: Res,
      dateFormat: DateFormat
    ): String = res.phrase(R.string.on_date)
        .put("date", dateFormat.format(date))
        .format()
        .toString()
  }
}
