/*
 * Builds display text for invoice amounts and recurring-invoice schedules. formatWithSmallDollar
 * shrinks a leading dollar sign with a span. The short and long recurring-period methods pick a
 * localized Phrase template from the interval unit, whether the interval is above one and whether
 * an end applies, then fill its placeholders. Both recurring methods get the end date from
 * formatEndDate, which either projects the last occurrence from an occurrence count or prints the
 * rule's fixed end date. The long form also names the weekday, day of month or month and day taken
 * from the start date.
 */
package com.squareup.invoices;

import android.text.Spannable;
import android.text.SpannableString;

import com.squareup.common.invoices.R;
import com.squareup.invoices.recurrence.RecurrenceEnd;
import com.squareup.invoices.recurrence.RecurrenceInterval;
import com.squareup.invoices.recurrence.RecurrenceRule;
import com.squareup.phrase.Phrase;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.time.YearMonthDay;
import com.squareup.text.Formatter;
import com.squareup.util.ProtoDates;
import com.squareup.util.Res;
import com.squareup.widgets.TopAlignRelativeSizeSpan;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class InvoicesHelperTextUtility {
  /** Formats a currency value with a smaller dollar sign. */
  public static CharSequence formatWithSmallDollar(Formatter<Money> formatMoney, Money money) {
    CharSequence moneyStr = formatMoney.format(money);
    // Only the first character is checked, so a symbol placed after the number, or a prefix such
    // as "US$", is returned unchanged.
    if (moneyStr.charAt(0) == '$') {
      SpannableString spannableString = new SpannableString(moneyStr);
      TopAlignRelativeSizeSpan sizeSpan = new TopAlignRelativeSizeSpan(0.5f);
      // The span covers index 0 to 1, just the '$', drawing it at half size and top aligned;
      // EXCLUSIVE_EXCLUSIVE stops the span from spreading to text inserted at either edge.
      spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      return spannableString;
    } else {
      return moneyStr;
    }
  }

  public static CharSequence getRecurringPeriodShortText(RecurrenceRule recurrenceRule, Res res,
      Date createdAt, boolean showEndDate) {
    final CharSequence endDate;
    // The Date is turned into a Calendar only so it can be converted to the YearMonthDay that
    // formatEndDate expects.
    final Calendar createdAtCalendar = Calendar.getInstance();
    createdAtCalendar.setTime(createdAt);
    // When the end date is hidden or the rule never ends, end_phrase is only a period and
    // formatEndDate is not called.
    if (!showEndDate || recurrenceRule.getRecurrenceEnd() instanceof RecurrenceEnd.Never) {
      endDate = ".";
    } else {
      YearMonthDay createdAtYmd = ProtoDates.calendarToYmd(createdAtCalendar);
      // Otherwise end_phrase is the localized "ending on" phrase filled with the date returned by
      // formatEndDate.
      endDate = res.phrase(R.string.recurring_ending_on_date)
          .put("date", formatEndDate(recurrenceRule, createdAtYmd))
          .format();
    }
    // An interval of 1 selects the singular templates, which take no count; for example an
    // interval of 3 with WEEKS selects the weekly plural short template with count 3.
    boolean isPlural = recurrenceRule.getFrequency().getInterval() > 1;
    // This daily template stays in use only when the unit matches no case; it then receives only
    // end_phrase.
    Phrase phrase = res.phrase(R.string.invoice_recurring_period_daily);
    switch (recurrenceRule.getFrequency().getUnit()) {
      case DAYS:
        int count = recurrenceRule.getFrequency().getInterval();
        phrase = isPlural ? res.phrase(R.string.invoice_recurring_period_daily_plural_short)
            .put("count", count)
            : res.phrase(R.string.invoice_recurring_period_daily_short);
        break;
      case WEEKS:
        int interval = recurrenceRule.getFrequency().getInterval();
        phrase = isPlural ? res.phrase(R.string.invoice_recurring_period_weekly_plural_short)
            .put("count", interval)
            : res.phrase(R.string.invoice_recurring_period_weekly_short);
        break;
      case MONTHS:
        phrase = isPlural ? res.phrase(R.string.invoice_recurring_period_monthly_plural_short)
            .put("count", recurrenceRule.getFrequency().getInterval())
            : res.phrase(R.string.invoice_recurring_period_monthly_short);
        break;
      case YEARS:
        int years = recurrenceRule.getFrequency().getInterval();
        phrase = isPlural ? res.phrase(R.string.invoice_recurring_period_yearly_plural_short)
            .put("count", years)
            : res.phrase(R.string.invoice_recurring_period_yearly_short);
        break;
    }
    // end_phrase is filled last on whichever template was chosen, and toString drops any styling
    // from the formatted result.
    return phrase.put("end_phrase", endDate).format().toString();
  }

  public static CharSequence getRecurringPeriodLongText(RecurrenceRule recurrenceRule, Res res,
      YearMonthDay createdAt) {
    // A null rule yields an empty string rather than a description.
    if (recurrenceRule == null) {
      return "";
    }
    RecurrenceInterval.IntervalUnit intervalUnit = recurrenceRule.getFrequency().getUnit();
    int interval = recurrenceRule.getFrequency().getInterval();
    boolean isPlural = interval > 1;
    // isEndless is true when the rule has an end (a count or a date); those branches choose the
    // *_ending templates and fill end_date.
    boolean isEndless = !recurrenceRule.getRecurrenceEnd().equals(RecurrenceEnd.Never.INSTANCE);
    Phrase phrase = res.phrase(R.string.invoice_recurring_period_daily_plural_ending);

    // The start date as a Date feeds the weekday, day-of-month and month-and-day placeholders
    // below.
    Date createdAtDate = ProtoDates.getDateForYearMonthDay(createdAt);
    switch (intervalUnit) {
      case DAYS:
        if (isEndless) {
          if (isPlural) {
            phrase = res.phrase(R.string.invoice_recurring_period_daily_plural_ending);
            phrase.put("count", interval);
          } else {
            phrase = res.phrase(R.string.invoice_recurring_period_daily_ending);
          }
          phrase.put("end_date", formatEndDate(recurrenceRule, createdAt));
        } else {
          if (isPlural) {
            phrase = res.phrase(R.string.invoice_recurring_period_daily_plural);
            phrase.put("count", interval);
          } else {
            phrase = res.phrase(R.string.invoice_recurring_period_daily);
          }
        }
        break;
      case WEEKS:
        if (isEndless) {
          if (isPlural) {
            phrase = res.phrase(R.string.invoice_recurring_period_weekly_plural_ending);
            phrase.put("count", interval);
          } else {
            phrase = res.phrase(R.string.invoice_recurring_period_weekly_ending);
          }
          phrase.put("end_date", formatEndDate(recurrenceRule, createdAt));
        } else {
          if (isPlural) {
            phrase = res.phrase(R.string.invoice_recurring_period_weekly_plural);
            phrase.put("count", interval);
          } else {
            phrase = res.phrase(R.string.invoice_recurring_period_weekly);
          }
        }
        // "EEEE" gives the full weekday name of the start date in the default locale; WEEKS
        // templates always receive it, whether or not an end applies.
        DateFormat format = new SimpleDateFormat("EEEE", Locale.getDefault());
        phrase.put("day_of_week", format.format(createdAtDate));
        break;
      case MONTHS:
        // Start days 29 to 31 pick the end-of-month templates, and those templates get no
        // day_of_month because it is only filled in the else branch.
        if (isScheduledAtEndOfMonth(createdAt)) {
          if (isEndless) {
            if (isPlural) {
              phrase = res.phrase(R.string.invoice_recurring_period_monthly_plural_end_of_month_ending);
              phrase.put("count", interval);
            } else {
              phrase = res.phrase(R.string.invoice_recurring_period_monthly_end_of_month_ending);
            }
            phrase.put("end_date", formatEndDate(recurrenceRule, createdAt));
          } else {
            if (isPlural) {
              phrase = res.phrase(R.string.invoice_recurring_period_monthly_plural_end_of_month);
              phrase.put("count", interval);
            } else {
              phrase = res.phrase(R.string.invoice_recurring_period_monthly_end_of_month);
            }
          }
        } else {
          if (isEndless) {
            if (isPlural) {
              phrase = res.phrase(R.string.invoice_recurring_period_monthly_plural_ending);
              phrase.put("count", interval);
            } else {
              phrase = res.phrase(R.string.invoice_recurring_period_monthly_ending);
            }
            phrase.put("end_date", formatEndDate(recurrenceRule, createdAt));
          } else {
            if (isPlural) {
              phrase = res.phrase(R.string.invoice_recurring_period_monthly_plural);
              phrase.put("count", interval);
            } else {
              phrase = res.phrase(R.string.invoice_recurring_period_monthly);
            }
          }
          // "d" gives the day without zero padding, for example 5 rather than 05.
          format = new SimpleDateFormat("d", Locale.getDefault());
          phrase.put("day_of_month", format.format(createdAtDate));
        }
        break;
      case YEARS:
        if (isEndless) {
          if (isPlural) {
            phrase = res.phrase(R.string.invoice_recurring_period_yearly_plural_ending);
            phrase.put("count", interval);
          } else {
            phrase = res.phrase(R.string.invoice_recurring_period_yearly_ending);
          }
          phrase.put("end_date", formatEndDate(recurrenceRule, createdAt));
        } else {
          if (isPlural) {
            phrase = res.phrase(R.string.invoice_recurring_period_yearly_plural);
            phrase.put("count", interval);
          } else {
            phrase = res.phrase(R.string.invoice_recurring_period_yearly);
          }
        }
        // "MMMM d" gives the full month name followed by the unpadded day.
        format = new SimpleDateFormat("MMMM d", Locale.getDefault());
        phrase.put("month_and_day", format.format(createdAtDate));
        break;
    }
    // start_date is filled for every unit, using the abbreviated month, day and four-digit year
    // format.
    phrase.put("start_date", formatStartDate(createdAt));
    return phrase.format();
  }

  private static CharSequence formatStartDate(YearMonthDay ymd) {
    DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
    return dateFormat.format(ProtoDates.getDateForYearMonthDay(ymd));
  }

  protected static CharSequence formatEndDate(RecurrenceRule recurrenceRule, YearMonthDay createdAt) {
    RecurrenceInterval.IntervalUnit unit = recurrenceRule.getFrequency().getUnit();
    // Maps the interval unit to the Calendar field to advance; for WEEKS, adding to WEEK_OF_MONTH
    // moves the date by whole weeks.
    int field = 0;
    switch (unit) {
      case DAYS:
        field = Calendar.DAY_OF_MONTH;
        break;
      case WEEKS:
        field = Calendar.WEEK_OF_MONTH;
        break;
      case MONTHS:
        field = Calendar.MONTH;
        break;
      case YEARS:
        field = Calendar.YEAR;
        break;
    }

    DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
    RecurrenceEnd end = recurrenceRule.getRecurrenceEnd();
    RecurrenceInterval recurrence = recurrenceRule.getFrequency();
    if (end instanceof RecurrenceEnd.AfterCount) {
      // Count minus one because the first occurrence falls on the creation date: for example, 4
      // occurrences every 2 months add (4-1)*2 = 6 months to it.
      int count = ((RecurrenceEnd.AfterCount) end).getCount() - 1;
      Calendar invoiceCreateAt = ProtoDates.calendarFromYmd(createdAt);
      // Calendar.add keeps the date valid, so a start on the 31st plus a month lands on the last
      // day of a shorter month.
      invoiceCreateAt.add(field, count * recurrence.getInterval());
      return dateFormat.format(invoiceCreateAt.getTime());
    } else {
      // Any end that is not AfterCount is cast to AtDate; neither caller in this class reaches
      // here with RecurrenceEnd.Never, because both check for it first.
      RecurrenceEnd.AtDate endDate = (RecurrenceEnd.AtDate) end;
      return dateFormat.format(endDate.getDate());
    }
  }

  private static boolean isScheduledAtEndOfMonth(YearMonthDay createdAt) {
    // Any day above 28 counts as end of month, whatever the month's real length, so a start on the
    // 29th in a 31-day month is treated the same way.
    return createdAt.day_of_month > 28;
  }
}
