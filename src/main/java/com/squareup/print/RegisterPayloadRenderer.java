/*
 * Renders a printable payload either to a thermal bitmap or to impact-printer text rows, then logs
 * a paper-usage analytics event sized by that output. Each render path has the payload draw itself
 * into a fresh builder, passing whether the job is a reprint. It hands the result to a matching
 * logging helper and returns it unchanged. Both helpers do nothing for a payload with no analytics
 * name, and otherwise convert the output size to inches before logging.
 */
package com.squareup.print;

import android.graphics.Bitmap;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.print.text.ImpactTextBuilder;
import com.squareup.printers.HardwarePrinter;
import com.squareup.printers.RenderedRows;
import com.squareup.printers.RenderedRowsKt;

import javax.inject.Inject;

public class RegisterPayloadRenderer implements PayloadRenderer {

  private final ThermalBitmapBuilder.Factory bitmapBuilderFactory;
  private final Analytics analytics;

  @Inject
  public RegisterPayloadRenderer(ThermalBitmapBuilder.Factory bitmapBuilderFactory,
      Analytics analytics) {
    this.bitmapBuilderFactory = bitmapBuilderFactory;
    this.analytics = analytics;
  }

  @Override public Bitmap renderBitmap(final PrintablePayload payload,
      HardwarePrinter.BitmapRenderingSpecs bitmapRenderingSpecs, PrintJob job) {
    // A new bitmap builder is taken from the factory on every call, built for this printer's
    // rendering specs.
    Bitmap bitmap =
        payload.renderBitmap(bitmapBuilderFactory.get(bitmapRenderingSpecs), job.isReprint());
    // A null analyticsName means no event will be logged.
    logThermalPaperEvent(payload.getAnalyticsName(), bitmap.getHeight(), bitmapRenderingSpecs, job);
    return bitmap;
  }

  @Override public RenderedRows renderText(PrintablePayload payload, PrintJob job,
      int lineWidth) {
    RenderedRows lines = payload.renderText(new ImpactTextBuilder(lineWidth), job.isReprint());
    // A null analyticsName means no event will be logged.
    logImpactPaperEvent(payload.getAnalyticsName(), lines, job);
    return lines;
  }

  /**
   * The event carries both the raw pixel height and its inch equivalent derived from the same
   * specs used to render.
   */
  private void logThermalPaperEvent(RegisterActionName analyticsName, int bitmapHeight,
      HardwarePrinter.BitmapRenderingSpecs bitmapRenderingSpecs, PrintJob job) {
    if (analyticsName == null) {
      return;
    }
    float inches = ThermalBitmapBuilder.pxToInches(bitmapHeight, bitmapRenderingSpecs);
    analytics.logEvent(PrintPaperEvent.forThermalPaper(analyticsName, bitmapHeight, inches, job));
  }

  private void logImpactPaperEvent(RegisterActionName analyticsName, RenderedRows lines,
      PrintJob job) {
    if (analyticsName == null) {
      return;
    }
    // Rows are measured by counting '\n' characters in the rendered text, so "A\nB\n" gives 2; a
    // last row not ended by '\n' adds nothing.
    int lineCount = 0;
    for (char c : RenderedRowsKt.getTextContent(lines).toCharArray()) {
      if (c == '\n') {
        lineCount++;
      }
    }
    float inches = ImpactTextBuilder.linesToInches(lineCount);
    analytics.logEvent(PrintPaperEvent.forImpactPaper(analyticsName, lineCount, inches, job));
  }
}
