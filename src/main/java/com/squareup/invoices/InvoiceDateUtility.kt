package com.squareup.invoices

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.squareup.marin.R
import com.squareup.marketfont.MarketFont
import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.text.Spannables
import com.squareup.ui.utils.fonts.FontSpan
import com.squareup.util.Clock
import com.squareup.util.ProtoDates
import com.squareup.util.Res
import com.squareup.util.Times
import java.text.DateFormat
import java.util.Calendar
import kotlin.math.abs

/** Dates of invoices: today, comparisons with today, and their display forms. */
object InvoiceDateUtility {
  @JvmStatic
  fun getToday(clock: Clock): YearMonthDay =
    ProtoDates.calendarToYmd(clock.gregorianCalenderInstance)

  /**
   * Checks if the given need-by date is equal to today.
   */
  @JvmStatic
  fun isToday(yearMonthDay: YearMonthDay?, clock: Clock): Boolean {
    // A null date counts as today.
    return yearMonthDay == null || getToday(clock) == yearMonthDay
  }

  /**
   * Checks if the given need-by date is before today.
   */
  @JvmStatic
  fun beforeToday(yearMonthDay: YearMonthDay?, clock: Clock): Boolean {
    // compareYmd returning 1 means today is later than the date. A null date is never before today.
    return yearMonthDay != null && ProtoDates.compareYmd(getToday(clock), yearMonthDay) == 1
  }

  @JvmStatic
  fun convertISOtoYMD(isoDate: ISO8601Date?): YearMonthDay? {
    if (isoDate == null) return null

    // The calendar comes from Calendar.getInstance, not the passed clock.
    return ProtoDates.calendarToYmd(
        Calendar.getInstance()
            .apply { time = Times.requireIso8601Date(isoDate.date_string) }
    )
  }

  /**
   * Checks if the given need-by date is equal to today or before today.
   */
  @JvmStatic
  fun beforeOrEqualToday(date: ISO8601Date?, clock: Clock): Boolean {
    return beforeOrEqualToday(convertISOtoYMD(date), clock)
  }

  /**
   * Checks if the given need-by date is equal to today or before today.
   */
  @JvmStatic
  fun beforeOrEqualToday(ymdDate: YearMonthDay?, clock: Clock): Boolean {
    // Null passes through isToday, so a missing date yields true.
    return beforeToday(ymdDate, clock) || isToday(ymdDate, clock)
  }

  @JvmStatic
  fun getISODateString(date: ISO8601Date?, dateFormat: java.text.DateFormat): String? {
    if (date == null) {
      return null
    }

    // An unparseable date string yields null instead of a formatted date.
    val parsedDate = Times.tryParseIso8601Date(date.date_string)

    return if (parsedDate == null) {
      null
    } else {
      dateFormat.format(parsedDate)
    }
  }

  @JvmStatic
  fun getYMDDateString(date: YearMonthDay?, dateFormat: java.text.DateFormat): String? {
    if (date == null) {
      return null
    }

    val dateForYearMonthDay = ProtoDates.getDateForYearMonthDay(date)

    return if (dateForYearMonthDay == null) {
      null
    } else {
      dateFormat.format(dateForYearMonthDay)
    }
  }

  /**
   * Format the given due date as a string and whether it is in the past, present, future,
   * or upon receipt.
   *
   * @param dueDate The due date
   * @param pivotDate The date to use as the present.
   * @param res A resource provider
   * @param viewContext A view context
   * @param dateFormat human display date format
   *
   * @return The formatted due date
   */
  @JvmStatic
  fun formatDueDateValueWithDate(
    dueDate: YearMonthDay?,
    pivotDate: YearMonthDay?,
    uponReceipt: Boolean,
    res: Res,
    viewContext: Context?,
    dateFormat: java.text.DateFormat
  ): CharSequence? {
    return formatTargetDate(
        dueDate,
        pivotDate,
        uponReceipt,
        res, viewContext,
        dateFormat,
        true,
        TargetDateLabelConfiguration.DUE_DATE_LABEL_CONFIGURATION
    )
  }

  @JvmStatic
  fun formatTargetDate(
    targetDate: YearMonthDay?,
    pivotDate: YearMonthDay?,
    onTargetDateMatchesPivotDate: Boolean,
    res: Res,
    viewContext: Context?,
    dateFormat: java.text.DateFormat,
    showDate: Boolean,
    targetDateLabelConfiguration: TargetDateLabelConfiguration
  ): CharSequence? {
    if (targetDate == null) {
      return res.getString(targetDateLabelConfiguration.noTargetDate)
    }

    // delta is target minus pivot in days. With pivot the 5th and target the 2nd, delta is -3 and
    // the label reads as 3 days ago.
    val delta = ProtoDates.countDaysBetweenAsUTC(pivotDate, targetDate)
    // A target date equal to the pivot date is returned without the appended date.
    if (delta == 0L) {
      return if (onTargetDateMatchesPivotDate) {
        res.getString(targetDateLabelConfiguration.onTargetDate)
      } else {
        // With the flag off, only the plain pivot date is shown, which is the same day as the
        // target.
        getYMDDateString(pivotDate, dateFormat)
      }
    }
    val formattedDueDate = when {
      delta < 0 -> {
        // 1 day ago uses its own string. Larger gaps pass the magnitude as "days".
        if (abs(delta) == 1L) {
          res.getString(targetDateLabelConfiguration.timeDayAgo)
        } else {
          res.phrase(targetDateLabelConfiguration.timeDaysAgo)
              .put("days", abs(delta).toString())
              .format()
              .toString()
        }
      }
      else -> {
        if (delta == 1L) {
          res.getString(targetDateLabelConfiguration.timeDay)
        } else {
          res.phrase(targetDateLabelConfiguration.timeDays)
              .put("days", delta.toString())
              .format()
              .toString()
        }
      }
    }

    val formattedDueDateBuilder = SpannableStringBuilder()
    formattedDueDateBuilder.append(formattedDueDate)

    // The date suffix, such as " (1/10/2012)", is appended only when a context exists, because
    // FontSpan needs one.
    if (showDate && viewContext != null) {
      val truncatedFormattedDueDate = SpannableString(
          " (${dateFormat.format(ProtoDates.getDateForYearMonthDay(targetDate))})")
      val fontSpan = FontSpan(
          viewContext, MarketFont.Weight.resourceIdFor(MarketFont.Weight.REGULAR, 0)
      )
      val spannedTruncatedFormattedDueDate = Spannables.span(
          Spannables.span(truncatedFormattedDueDate, fontSpan),
          ForegroundColorSpan(res.getColor(R.color.marin_dark_gray))
      )
      formattedDueDateBuilder.append(spannedTruncatedFormattedDueDate)
    }
    return formattedDueDateBuilder
  }

  /**
   * String representation of the relative Recurring Service Date that is used in the UI
   */
  @JvmStatic
  fun formatRelativeServiceDate(
    res: Res,
    relativeServiceDate: Int?
  ): String {
    // Positive values are days after the current date and negative values days before. Null and 0
    // get their own strings.
    return when {
      relativeServiceDate == null -> {
        res.getString(com.squareup.common.invoices.R.string.service_date_none)
      }
      relativeServiceDate == 0 -> {
        res.getString(com.squareup.common.invoices.R.string.sale_or_service_date_current_date_value)
      }
      relativeServiceDate == 1 -> {
        res.getString(com.squareup.common.invoices.R.string.sale_or_service_date_recurring_singular_value)
      }
      relativeServiceDate > 1 -> {
        res.phrase(com.squareup.common.invoices.R.string.sale_or_service_date_recurring_plural_value)
            .put("amount", relativeServiceDate)
            .format().toString()
      }
      relativeServiceDate == -1 -> {
        res.getString(com.squareup.common.invoices.R.string.sale_or_service_date_recurring_past_singular_value)
      }
      // The plural past string receives the magnitude, so -3 passes "3".
      relativeServiceDate < -1 -> {
        res.phrase(com.squareup.common.invoices.R.string.sale_or_service_date_recurring_past_plural_value)
            .put("amount", abs(relativeServiceDate))
            .format().toString()
      }
      else -> {
        throw IllegalStateException("Not supported relativeServiceDate")
      }
    }
  }
}
