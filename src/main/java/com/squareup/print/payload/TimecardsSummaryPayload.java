/*
 * Holds the finished text and sections of a timecard shift summary receipt and hands itself to a
 * TimecardsSummaryRenderer to be drawn as a thermal printer bitmap. Its fields are public and
 * final so the renderer can read them directly, and the shift section list is stored as passed in,
 * not copied. Each print of this payload is reported to analytics as the timecards summary action.
 */
package com.squareup.print.payload;

import android.graphics.Bitmap;

import com.squareup.analytics.RegisterActionName;
import com.squareup.print.PrintablePayload;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.TimecardsSummaryRenderer;
import com.squareup.print.sections.EmployeeSummarySection;
import com.squareup.print.sections.PrintedAtSection;
import com.squareup.print.sections.ShiftSection;

import java.util.List;

/**
 * Receipt containing a summary of worked shifts.
 */
public class TimecardsSummaryPayload extends PrintablePayload {
  public final String reportHeaderText;
  public final EmployeeSummarySection employeeSummarySection;
  public final String shiftHeaderText;
  public final List<ShiftSection> shiftSections;
  public final PrintedAtSection printedAtSection;

  public TimecardsSummaryPayload(String reportHeaderText,
      EmployeeSummarySection employeeSummarySection,
      String shiftHeaderText, List<ShiftSection> shiftSections,
      PrintedAtSection printedAtSection) {
    this.reportHeaderText = reportHeaderText;
    this.employeeSummarySection = employeeSummarySection;
    this.shiftHeaderText = shiftHeaderText;
    this.shiftSections = shiftSections;
    this.printedAtSection = printedAtSection;
  }

  @Override public Bitmap renderBitmap(ThermalBitmapBuilder builder,
      boolean isReprint) {
    // A new renderer is built around the given builder on each call, and the isReprint flag is not
    // passed on, so a reprint renders the same bitmap as the first print.
    return new TimecardsSummaryRenderer(builder).renderBitmap(this);
  }

  @Override public RegisterActionName getAnalyticsName() {
    return RegisterActionName.PRINT_TIMECARDS_SUMMARY;
  }
}
