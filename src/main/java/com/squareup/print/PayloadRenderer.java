package com.squareup.print;

import android.graphics.Bitmap;
import com.squareup.printers.RenderedRows;
import com.squareup.printers.HardwarePrinter;

/** Renders a print job's payload for the kind of printer it goes to. */
public interface PayloadRenderer {
  /** The payload as an image, for a raster (thermal) printer. */
  Bitmap renderBitmap(PrintablePayload payload,
      HardwarePrinter.BitmapRenderingSpecs bitmapRenderingSpecs, PrintJob job);

  /** The payload as lines of text {@code lineWidth} characters wide, for an impact printer. */
  RenderedRows renderText(PrintablePayload payload, PrintJob job, int lineWidth);
}
