/*
 * Turns one job summary from a stopped timecard into printable strings and draws them as a shift
 * block. fromSummary resolves the title and formats the clock-in and clock-out times, each in its
 * timestamp's own time zone. It adds dates when the two fall on different calendar days and
 * formats paid time through EmployeeSummarySection. renderBitmap then prints the optional title
 * row followed by the clock-in and clock-out rows.
 */
package com.squareup.print.sections;

import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.protos.client.timecards.StopTimecardResponse;
import com.squareup.protos.common.time.DateTime;
import com.squareup.util.Res;

import j$.util.DesugarTimeZone;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ShiftSection {
  public final String title;
  public final String totalHours;
  public final String clockinText;
  public final String clockoutText;
  public final String startTime;
  public final String stopTime;

  private ShiftSection(String title, String totalHours, String clockinText, String clockoutText,
      String startTime, String stopTime) {
    this.title = title;
    this.totalHours = totalHours;
    this.clockinText = clockinText;
    this.clockoutText = clockoutText;
    this.startTime = startTime;
    this.stopTime = stopTime;
  }

  public static ShiftSection fromSummary(Res res,
      StopTimecardResponse.WorkdayShiftSummary.JobSummary shiftSummary, Integer shiftCount) {
    // The title falls back from the job title to a numbered default title built from shiftCount,
    // and to null when neither exists. A null title drops the title and total-hours row at render
    // time.
    String shiftTitle = shiftSummary.job_info != null && shiftSummary.job_info.job_title != null
        ? shiftSummary.job_info.job_title
        : shiftCount != null
            ? res.phrase(com.squareup.print.R.string.timecards_shift_default_title)
            .put("shift_number", shiftCount.intValue())
            .format()
            .toString()
            : null;
    DateTime regularShiftStartTime = shiftSummary.start_zoned_date_time;
    DateTime regularShiftEndTime = shiftSummary.stop_zoned_date_time;
    String startTime = formatTime(regularShiftStartTime);
    String stopTime = formatTime(regularShiftEndTime);
    String startDate = formatDate(regularShiftStartTime);
    String endDate = formatDate(regularShiftEndTime);
    // Dates are compared as formatted strings, each in its own zone. A shift crossing midnight
    // gets both times prefixed with their date and two spaces, while a same-day shift shows times
    // only.
    if (!startDate.equals(endDate)) {
      startTime = String.format("%s  %s", startDate, startTime);
      stopTime = String.format("%s  %s", endDate, stopTime);
    }

    return new ShiftSection(shiftTitle,
        EmployeeSummarySection.formatTotalHours(res, shiftSummary.paid_seconds),
        res.getString(com.squareup.print.R.string.timecards_clock_in),
        res.getString(com.squareup.print.R.string.timecards_clock_out),
        startTime,
        stopTime);
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    builder.smallSpace();

    if (title != null) {
      builder.twoColumnsOrCollapseBigMediumText(title, totalHours);
      builder.tinySpace();
    }

    builder.twoColumnsOrCollapseBigText(clockinText, startTime);
    builder.tinySpace();
    builder.twoColumnsOrCollapseBigText(clockoutText, stopTime);
    builder.tinySpace();
  }

  private static String formatTime(final DateTime dateTime) {
    SimpleDateFormat fmt = new SimpleDateFormat("h:mm a", Locale.getDefault());
    // Only the first zone name is used. A new formatter is built on every call because
    // SimpleDateFormat keeps mutable state.
    fmt.setTimeZone(DesugarTimeZone.getTimeZone(dateTime.tz_name.get(0)));
    return fmt.format(Long.valueOf(micros(dateTime.instant_usec)));
  }

  private static String formatDate(final DateTime dateTime) {
    SimpleDateFormat fmt = new SimpleDateFormat("M/d/yy", Locale.getDefault());
    fmt.setTimeZone(DesugarTimeZone.getTimeZone(dateTime.tz_name.get(0)));
    return fmt.format(Long.valueOf(micros(dateTime.instant_usec)));
  }

  /** Converts a microsecond timestamp to milliseconds. */
  private static long micros(final Long timestamp) {
    // Truncates toward zero: 1,500,999 microseconds become 1,500 milliseconds, which the
    // formatters then read as epoch milliseconds.
    return TimeUnit.MICROSECONDS.toMillis(timestamp.longValue());
  }
}
