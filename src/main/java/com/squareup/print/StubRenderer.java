package com.squareup.print;

import android.graphics.Bitmap;
import com.squareup.print.payload.StubPayload;
import com.squareup.util.Strings;

/**
 * Lays out a ticket stub: the ticket's name as the heading, then the business, the date and time
 * and (when known) the employee.
 */
public class StubRenderer {
  private final ThermalBitmapBuilder builder;

  public StubRenderer(ThermalBitmapBuilder builder) {
    this.builder = builder;
  }

  public Bitmap renderBitmap(StubPayload payload) {
    builder.ticketTopPadding(false);
    builder.ticketHeaderSingleLine(payload.ticketName);
    builder.mediumSpace();
    builder.mediumDivider();
    builder.mediumSpace();
    if (!Strings.isBlank(payload.businessName)) {
      builder.centeredText(payload.businessName);
      builder.mediumSpace();
    }
    if (Strings.isBlank(payload.employeeFirstName)) {
      builder.twoColumnsLeftExpandingText(payload.date, payload.time);
    } else {
      builder.twoColumnsLeftExpandingText(payload.date, payload.employeeFirstName);
      builder.fullWidthText(payload.time);
    }
    builder.mediumSpace();
    return builder.render();
  }
}
