/*
 * Carries a printable cash drawer report made of a header, a drawer summary and a paid in/out
 * section. Rendering is handed to a CashReportRenderer that reads these public fields. Each print
 * also reports a fixed analytics action name. HeaderSection holds the four header strings, already
 * formatted.
 */
package com.squareup.cashmanagement;

import android.graphics.Bitmap;

import com.squareup.analytics.RegisterActionName;
import com.squareup.print.PrintablePayload;
import com.squareup.print.ThermalBitmapBuilder;

public class CashReportPayload extends PrintablePayload {
  @SuppressWarnings("WeakerAccess")
  public final HeaderSection headerSection;
  @SuppressWarnings("WeakerAccess")
  public final DrawerSummarySection summarySection;
  @SuppressWarnings("WeakerAccess")
  public final PaidInOutSection paidInOutSection;

  public CashReportPayload(HeaderSection headerSection,
      DrawerSummarySection summarySection,
      PaidInOutSection paidInOutSection) {
    this.headerSection = headerSection;
    this.summarySection = summarySection;
    this.paidInOutSection = paidInOutSection;
  }

  /**
   * A new renderer wraps the supplied bitmap builder on every call; the reprint flag does not
   * change the output here.
   */
  @Override public Bitmap renderBitmap(ThermalBitmapBuilder bitmapBuilder, boolean isReprint) {
    CashReportRenderer renderer = new CashReportRenderer(bitmapBuilder);
    return renderer.renderBitmap(this);
  }

  @Override public RegisterActionName getAnalyticsName() {
    return RegisterActionName.PRINT_CASH_REPORT_PAPER;
  }

  @SuppressWarnings("WeakerAccess")
  public static class HeaderSection {
    public final String headerText;
    public final String dateText;
    public final String deviceLocation;
    public final String deviceName;

    public HeaderSection(String headerText, String dateText, String deviceLocation,
        String deviceName) {
      this.headerText = headerText;
      this.dateText = dateText;
      this.deviceLocation = deviceLocation;
      this.deviceName = deviceName;
    }
  }
}
