/*
 * Holds the sections of a printed bill and turns them into a thermal-printer bitmap through
 * TicketBillRenderer. TicketBillPayloadFactory assembles the sections, and this class checks that
 * the required ones are present. renderBitmap hands the whole payload to a fresh renderer.
 * Equality and hashing cover every section except optionalNote.
 */
package com.squareup.print.payload;

import android.graphics.Bitmap;

import com.squareup.analytics.RegisterActionName;
import com.squareup.print.PrintablePayload;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.TicketBillRenderer;
import com.squareup.print.sections.CodesSection;
import com.squareup.print.sections.FooterSection;
import com.squareup.print.sections.HeaderSection;
import com.squareup.print.sections.ItemsAndDiscountsSection;
import com.squareup.print.sections.MultipleTaxBreakdownSection;
import com.squareup.print.sections.OptionalNoteSection;
import com.squareup.print.sections.SubtotalAndAdjustmentsSection;
import com.squareup.print.sections.TotalSection;
import com.squareup.util.Preconditions;

import java.util.Objects;

public class TicketBillPayload extends PrintablePayload {
  public final HeaderSection header;
  public final CodesSection codes;
  public final ItemsAndDiscountsSection itemsAndDiscounts;
  public final SubtotalAndAdjustmentsSection subtotalAndAdjustments;
  public final TotalSection total;
  public final MultipleTaxBreakdownSection multipleTaxBreakdown;
  public final OptionalNoteSection optionalNote;
  public final FooterSection footer;

  /**
   * Six sections go through Preconditions.nonNull with a label. multipleTaxBreakdown and
   * optionalNote are stored unchecked because the factory passes null for them when the tax table
   * setting is off or the order has no note.
   */
  public TicketBillPayload(HeaderSection header, CodesSection codes,
      ItemsAndDiscountsSection itemsAndDiscounts,
      SubtotalAndAdjustmentsSection subtotalAndAdjustments, TotalSection totalsAndAdjustments,
      MultipleTaxBreakdownSection multipleTaxBreakdown, OptionalNoteSection optionalNote,
      FooterSection footer) {
    this.header = Preconditions.nonNull(header, "header");
    this.codes = Preconditions.nonNull(codes, "codes");
    this.itemsAndDiscounts = Preconditions.nonNull(itemsAndDiscounts, "itemsAndDiscounts");
    this.subtotalAndAdjustments = Preconditions.nonNull(subtotalAndAdjustments, "subtotalAndAdjustments");
    // The total argument is labelled "totalSection" in this check rather than by its parameter
    // name.
    total = Preconditions.nonNull(totalsAndAdjustments, "totalSection");
    this.multipleTaxBreakdown = multipleTaxBreakdown;
    this.optionalNote = optionalNote;
    this.footer = Preconditions.nonNull(footer, "footer");
  }

  /**
   * A new renderer wraps the given builder on each call. The light flag is not consulted, so it
   * has no effect on which rendering path runs.
   */
  @Override public Bitmap renderBitmap(ThermalBitmapBuilder bitmapBuilder, boolean light) {
    return new TicketBillRenderer(bitmapBuilder).renderBitmap(this);
  }

  @Override public RegisterActionName getAnalyticsName() {
    return RegisterActionName.PRINT_BILL_PAPER;
  }

  /**
   * Uses getClass rather than instanceof, so a subclass instance never equals a TicketBillPayload.
   * optionalNote is left out, so two bills that differ only in their note compare equal.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    TicketBillPayload payload = (TicketBillPayload) o;
    return !(!Objects.equals(header, payload.header) || !Objects.equals(codes, payload.codes)
        || !Objects.equals(itemsAndDiscounts, payload.itemsAndDiscounts)
        || !Objects.equals(subtotalAndAdjustments, payload.subtotalAndAdjustments)
        || !Objects.equals(total, payload.total) || !Objects.equals(multipleTaxBreakdown,
        payload.multipleTaxBreakdown) || !Objects.equals(footer, payload.footer));
  }

  /**
   * Hashes the same seven fields that equals compares, so equal payloads always get equal hash
   * codes.
   */
  @Override public int hashCode() {
    return Objects.hash(header, codes, itemsAndDiscounts, subtotalAndAdjustments, total,
        multipleTaxBreakdown, footer);
  }
}
