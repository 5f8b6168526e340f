package com.squareup.print;

import android.graphics.Bitmap;
import com.squareup.print.payload.TicketBillPayload;

/**
 * Lays out the bill of an open ticket: the header and codes, the items, the subtotal lines and
 * the total, the tax table and note when there are any, then the footer.
 */
public class TicketBillRenderer {
  private final ThermalBitmapBuilder builder;

  public TicketBillRenderer(ThermalBitmapBuilder builder) {
    this.builder = builder;
  }

  public Bitmap renderBitmap(TicketBillPayload payload) {
    payload.header.renderBitmap(builder);
    payload.codes.renderBitmap(builder);
    builder.mediumSpace();
    payload.itemsAndDiscounts.renderBitmap(builder);
    builder.smallSpace();
    payload.subtotalAndAdjustments.renderBitmap(builder);
    payload.total.renderBitmap(builder);
    if (payload.multipleTaxBreakdown != null) {
      builder.mediumSpace();
      payload.multipleTaxBreakdown.renderBitmap(builder);
    }
    if (payload.optionalNote != null) {
      builder.mediumSpace();
      payload.optionalNote.renderBitmap(builder);
    }
    builder.mediumSpace();
    payload.footer.renderBitmap(builder);
    return builder.render();
  }
}
