/*
 * Builds the text shown for an invoice's due or charge date, either as a phrase relative to today
 * and the sent date or as a plain formatted date. formatDate chooses the case. The private helpers
 * map each DateType, tense and singular/plural choice to a string resource. The caller's
 * DateFormat fills the due_date placeholder in every result.
 */
package com.squareup.invoices

import com.squareup.common.invoices.R
import com.squareup.invoices.DateType.CHARGE
import com.squareup.invoices.DateType.DUE
import com.squareup.invoices.InvoiceDateUtility.getToday
import com.squareup.invoices.InvoiceDateUtility.getYMDDateString
import com.squareup.phrase.Phrase
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.ProtoDates
import com.squareup.util.Res
import com.squareup.util.isAfter
import com.squareup.util.isBefore
import com.squareup.util.isSameDayAs
import com.squareup.util.minus
import java.text.DateFormat

/**
 * Format [date] in one of the following formats.
 *
 * - Today
 * - Upon receipt
 * - <days ago> ago
 * - <days in future> from now
 * - Just a date, which can be either in the past or future, such as 'Charged: 1/10/2012'
 */
fun formatDate(
  dateType: DateType,
  dateFormatType: DateFormatType,
  date: YearMonthDay,
  dateFormatter: java.text.DateFormat,
  res: Res
): CharSequence {
  return when (dateFormatType) {
    is DateFormatType.DaysUntil -> {
      val today = getToday(dateFormatType.clock)
      val sentDate = dateFormatType.sentDate

      // Branch order matters: a date equal to today wins first, and "upon receipt" applies only to
      // a future date that equals the sent date.
      val phrase = when {
        today.isSameDayAs(date) ->
          res.phrase(getTodayPhrase(dateType))

        date.isAfter(today) && sentDate.isSameDayAs(date) ->
          res.phrase(getUponReceiptPhrase(dateType))

        // Example: with today the 12th and the date the 10th, daysAgo gets 2 and picks the plural
        // resource.
        date.isBefore(today) ->
          // Date happened [today - date] days ago.
          daysAgo(dateType, today.minus(date), res)

        // Once the sent date is past, future days count from today; otherwise they count from the
        // sent date, so a date of the 20th sent on the 15th reads 5 days even while today is the
        // 12th.
        sentDate.isBefore(today) ->
          // Date is [date - today] days from today.
          withinDays(dateType, date.minus(today), res)

        else ->
          // Date is [date - sentDate] days from record date.
          withinDays(dateType, date.minus(sentDate), res)
      }

      // Every relative phrase also receives the date itself, converted to a java Date by
      // ProtoDates and formatted with the caller's formatter.
      phrase
          .put("due_date", dateFormatter.format(ProtoDates.getDateForYearMonthDay(date)))
          .format()
    }
    is DateFormatType.DateOnly -> {
      res.phrase(dateOnlyPhrase(dateType, dateFormatType.usePastTense))
          .put("due_date", getYMDDateString(date, dateFormatter))
          .format()
    }
  }
}

private fun daysAgo(
  dateType: DateType,
  days: Long,
  res: Res
): Phrase {
  // Only counts above 1 take the plural resource; a count of exactly 1 uses the singular one.
  return res.phrase(daysAgoPhrase(dateType, days > 1))
      .put("days", days.toString())
}

private fun withinDays(
  dateType: DateType,
  days: Long,
  res: Res
): Phrase {
  return res.phrase(withinDaysPhrase(dateType, days > 1))
      .put("days", days.toString())
}

private fun dateOnlyPhrase(dateType: DateType, usePastTense: Boolean): Int {
  return when (dateType) {
    DUE -> R.string.partial_payments_due_date
    // Only CHARGE has separate past-tense wording; DUE uses one resource whatever usePastTense is.
    CHARGE -> if (usePastTense) R.string.partial_payments_charged_date else R.string.partial_payments_charge_date
  }
}

private fun getTodayPhrase(dateType: DateType): Int {
  return when (dateType) {
    DUE -> R.string.partial_payments_due_today
    CHARGE -> R.string.partial_payments_charge_today
  }
}

private fun getUponReceiptPhrase(dateType: DateType): Int {
  return when (dateType) {
    DUE -> R.string.partial_payments_due_upon_receipt
    CHARGE -> R.string.partial_payments_charge_upon_receipt
  }
}

private fun daysAgoPhrase(
  dateType: DateType,
  usePlural: Boolean
): Int {
  return when (dateType) {
    DUE -> if (usePlural)
      R.string.partial_payments_due_within_past_date_plural
    else
      R.string.partial_payments_due_within_past_date_singular
    CHARGE -> if (usePlural)
      R.string.partial_payments_charge_in_past_date_plural
    else
      R.string.partial_payments_charge_in_past_date_singular
  }
}

private fun withinDaysPhrase(
  dateType: DateType,
  usePlural: Boolean
): Int {
  return when (dateType) {
    DUE -> if (usePlural)
      R.string.partial_payments_due_within_future_date_plural
    else
      R.string.partial_payments_due_within_future_date_singular
    CHARGE -> if (usePlural)
      R.string.partial_payments_charge_in_future_date_plural
    else
      R.string.partial_payments_charge_in_future_date_singular
  }
}
