package com.squareup.print.sections;

import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.util.Clock;
import com.squareup.util.Res;
import java.text.DateFormat;
import java.util.Date;

/** The foot of a timecards summary: when it was printed. */
public class PrintedAtSection {
  public final String printedAt;

  private PrintedAtSection(String printedAt) {
    this.printedAt = printedAt;
  }

  /** The clock's time now, in the device's zone and the default locale's short date and time. */
  public static PrintedAtSection fromClock(Res res, Clock clock) {
    DateFormat format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
    format.setTimeZone(clock.getTimeZone());
    return new PrintedAtSection(res.phrase(com.squareup.print.R.string.timecards_print_timestamp)
        .put("date_time", format.format(new Date(clock.getCurrentTimeMillis())))
        .format()
        .toString());
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    builder.fullWidthCenteredSmallText(printedAt);
  }
}
