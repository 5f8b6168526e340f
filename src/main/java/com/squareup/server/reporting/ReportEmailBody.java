/*
 * Carries the report's time window and the recipient as public final fields named in snake_case,
 * plus a nested display_options object.
 */
package com.squareup.server.reporting;

/** ReportEmailBody mirrors the JSON for sending a report over email. */
@SuppressWarnings({ "ConstantConditions", "UnusedDeclaration" })
public class ReportEmailBody {
  public static class DisplayOptions {
    public final boolean show_item_details;

    public DisplayOptions(boolean itemDetails) {
      this.show_item_details = itemDetails;
    }
  }

  public final String begin_time;
  public final String end_time;
  public final String to_address;
  public final DisplayOptions display_options;

  public ReportEmailBody(String beginTime, String endTime, String toAddress,
      boolean showItemDetails) {
    this.begin_time = beginTime;
    this.end_time = endTime;
    this.to_address = toAddress;
    // Wraps the single flag in its own object, so it appears under display_options rather than as
    // a top-level field.
    this.display_options = new DisplayOptions(showItemDetails);
  }
}
