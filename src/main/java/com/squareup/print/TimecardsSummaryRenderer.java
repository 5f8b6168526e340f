package com.squareup.print;

import android.graphics.Bitmap;
import com.squareup.print.payload.TimecardsSummaryPayload;
import com.squareup.print.sections.ShiftSection;

/**
 * Lays out a timecards summary: the report heading, the employee and their total hours, each
 * shift under the shifts heading, then when it was printed.
 */
public class TimecardsSummaryRenderer {
  private final ThermalBitmapBuilder builder;

  public TimecardsSummaryRenderer(ThermalBitmapBuilder builder) {
    this.builder = builder;
  }

  public Bitmap renderBitmap(TimecardsSummaryPayload payload) {
    builder.ticketTopPadding(false);
    builder.fullWidthCenteredHeadlineText(payload.reportHeaderText);
    builder.mediumSpace();
    payload.employeeSummarySection.renderBitmap(builder);
    builder.mediumSpace();
    builder.mediumDivider();
    builder.mediumSpace();
    builder.fullWidthHeadlineText(payload.shiftHeaderText);
    for (ShiftSection shift : payload.shiftSections) {
      shift.renderBitmap(builder);
    }
    builder.mediumSpace();
    builder.mediumDivider();
    builder.mediumSpace();
    payload.printedAtSection.renderBitmap(builder);
    builder.mediumSpace();
    return builder.render();
  }
}
