package com.squareup.invoices.recurrence

import com.squareup.invoices.recurrence.RecurrenceEnd.AfterCount
import com.squareup.invoices.recurrence.RecurrenceEnd.AtDate
import com.squareup.invoices.recurrence.RecurrenceEnd.Never
import com.squareup.invoices.recurrence.RecurrenceInterval.IntervalUnit
import com.squareup.protos.client.invoice.RecurringSchedule
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.ProtoDates
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The repeat rule of a recurring invoice series: how often it repeats and when it ends. On the wire
 * (RecurringSchedule.recurrence_rule) it is an iCalendar RRULE, for example
 * "FREQ=WEEKLY;INTERVAL=2;COUNT=5" or "FREQ=MONTHLY;INTERVAL=1;UNTIL=20271231".
 */
data class RecurrenceRule(
  val frequency: RecurrenceInterval,
  val recurrenceEnd: RecurrenceEnd
) {
  /** The number of invoices when the series ends after a count, else null. */
  val endCount: Int?
    get() = (recurrenceEnd as? AfterCount)?.count

  fun changeInterval(frequency: RecurrenceInterval): RecurrenceRule = copy(frequency = frequency)

  fun endNever(): RecurrenceRule = copy(recurrenceEnd = Never)

  fun endCount(count: Int): RecurrenceRule = copy(recurrenceEnd = AfterCount(count))

  fun endDate(date: Date): RecurrenceRule = copy(recurrenceEnd = AtDate(date))

  fun isFrequencyMonthly(): Boolean = frequency.unit == IntervalUnit.MONTHS

  /** The schedule sent to the server: this rule, starting on [startDate]. */
  fun toRecurringSchedule(startDate: YearMonthDay?): RecurringSchedule =
    RecurringSchedule.Builder()
        .start_date(startDate)
        .recurrence_rule(toRRule())
        .build()

  fun toByteString(): ByteString = toRRule().encodeUtf8()

  fun toRRule(): String {
    val freq = when (frequency.unit) {
      IntervalUnit.DAYS -> "DAILY"
      IntervalUnit.WEEKS -> "WEEKLY"
      IntervalUnit.MONTHS -> "MONTHLY"
      IntervalUnit.YEARS -> "YEARLY"
    }
    val end = when (val end = recurrenceEnd) {
      Never -> ""
      is AfterCount -> ";COUNT=${end.count}"
      is AtDate -> ";UNTIL=${untilFormat().format(end.date)}"
    }
    return "FREQ=$freq;INTERVAL=${frequency.interval}$end"
  }

  companion object {
    /** A new series repeats every month and never ends. */
    @JvmStatic
    fun defaultRecurrenceRule(): RecurrenceRule =
      RecurrenceRule(RecurrenceInterval(1, IntervalUnit.MONTHS), Never)

    @JvmStatic
    fun fromByteString(byteString: ByteString): RecurrenceRule = fromRRule(byteString.utf8())

    /**
     * Reads an RRULE. A missing INTERVAL means 1; neither COUNT nor UNTIL means the series never
     * ends. A FREQ other than DAILY, WEEKLY, MONTHLY or YEARLY throws IllegalArgumentException.
     */
    @JvmStatic
    fun fromRRule(rRule: String): RecurrenceRule {
      val parts = rRule.removePrefix("RRULE:")
          .split(';')
          .filter { it.contains('=') }
          .associate { it.substringBefore('=').trim().uppercase(Locale.US) to it.substringAfter('=').trim() }
      val unit = when (val freq = parts["FREQ"]?.uppercase(Locale.US)) {
        "DAILY" -> IntervalUnit.DAYS
        "WEEKLY" -> IntervalUnit.WEEKS
        "MONTHLY" -> IntervalUnit.MONTHS
        "YEARLY" -> IntervalUnit.YEARS
        else -> throw IllegalArgumentException("Unsupported frequency $freq in $rRule")
      }
      val interval = parts["INTERVAL"]?.toInt() ?: 1
      val count = parts["COUNT"]
      val until = parts["UNTIL"]
      val end = when {
        count != null -> AfterCount(count.toInt())
        until != null -> AtDate(
            untilFormat().parse(until.take(8))
                ?: throw IllegalArgumentException("Bad end date $until in $rRule")
        )
        else -> Never
      }
      return RecurrenceRule(RecurrenceInterval(interval, unit), end)
    }

    private fun untilFormat() = SimpleDateFormat("yyyyMMdd", Locale.US)
  }
}

/** The rule of a schedule received from the server. */
fun RecurringSchedule.fromRecurringSchedule(): RecurrenceRule =
  RecurrenceRule.fromRRule(recurrence_rule)

/**
 * The days from this date to the last day of its month: 0 on the last day, 3 on Apr 27.
 */
fun YearMonthDay.getRelativeDaysToEndOfMonth(): Long {
  val calendar = ProtoDates.calendarFromYmd(this)
  return (calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH)).toLong()
}
