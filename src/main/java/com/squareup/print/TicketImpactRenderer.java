/*
 * Writes a ticket payload into an ImpactTextBuilder as a fixed top-to-bottom run of text blocks,
 * then returns the builder's rendered rows. Each optional section prints only when its field is
 * non-null or non-blank. Most sections open with a divider, so separators appear only next to
 * content that is actually printed. The builder is a field that the whole call writes into, and
 * renderText ends with render().
 */
package com.squareup.print;

import com.squareup.print.payload.TicketPayload;
import com.squareup.print.sections.TicketItemBlockSection;
import com.squareup.print.text.ImpactTextBuilder;
import com.squareup.printers.RenderedRows;
import com.squareup.printers.Style;
import com.squareup.util.Strings;

public class TicketImpactRenderer {
  private final ImpactTextBuilder builder;

  public TicketImpactRenderer(ImpactTextBuilder builder) {
    this.builder = builder;
  }

  public RenderedRows renderText(TicketPayload payload, boolean showLineBetweenSmartTicketAndReprintStamp) {
    // The reprint label prints only at the bottom, when the flag is set.
    if (payload.itemsAddedText != null && !payload.itemsAddedText.isEmpty()) {
      // Tickets with added items get the added-items text at the top.
      builder.centeredBlock(payload.itemsAddedText);
    }

    // Compact tickets skip this leading newline and top padding, and the matching trailing newline
    // near the end.
    if (!payload.isCompactTicket()) {
      builder.appendNewline();
      builder.ticketTopPadding();
    }

    if (payload.isVoidTicket()) {
      // Nothing later in this method resets the default style.
      builder.setDefaultStyle(Style.RED);
      builder.centeredBlock(payload.voidLabel);
      builder.appendNewline();
    }

    // With neither a customer name nor an order source, the ticket name is printed and gets a "#"
    // prefix when Strings.isNumeric accepts it, so "12" prints as "#12" and "Table 4" prints
    // unchanged. Otherwise the customer name and order source print in that order, each only if
    // present.
    if (payload.customerName == null && payload.orderSource == null) {
      builder.fullWidthLeftAlignedWrappedText(Strings.isNumeric(payload.ticketName)
          ? "#" + payload.ticketName
          : payload.ticketName);
    } else {
      if (payload.customerName != null) {
        builder.fullWidthLeftAlignedWrappedText(payload.customerName);
      }
      if (payload.orderSource != null) {
        builder.fullWidthLeftAlignedWrappedText(payload.orderSource);
      }
    }

    builder.divider();

    if (!Strings.isBlank(payload.date)) {
      builder.fullWidthLeftAlignedWrappedText(payload.date);
    }

    // Without an employee the time takes the full width. With one, the time sits on the left and
    // the employee name on the right.
    if (payload.employeeName == null) {
      builder.fullWidthLeftAlignedWrappedText(payload.time);
    } else {
      builder.twoColumnsLeftExpandingText(payload.time, payload.employeeName);
    }

    if (payload.covers != null) {
      builder.fullWidthLeftAlignedWrappedText(payload.covers);
    }

    if (payload.fulfillmentSection != null) {
      payload.fulfillmentSection.renderText(builder);
    }

    // An empty item list still gets a divider and spacing, so the header stays separated from
    // whatever follows.
    if (payload.items.isEmpty()) {
      builder.divider();
      builder.spacing();
    } else {
      // Every item is padded to the widest quantity so the quantity column lines up. For example,
      // item widths of 1, 3 and 2 give 3 for all items. That is why the width is found in a
      // separate pass before any item is rendered.
      int maxQuantityWidth = 0;
      for (TicketItemBlockSection item : payload.items) {
        maxQuantityWidth = Math.max(maxQuantityWidth, item.maxQuantityWidth());
      }
      for (TicketItemBlockSection item : payload.items) {
        item.renderText(builder, maxQuantityWidth);
        builder.spacing();
      }
    }

    if (!Strings.isBlank(payload.note)) {
      builder.divider();
      builder.fullWidthLeftAlignedWrappedText(payload.note);
    }

    // The payment row needs both values. If either the status or the total is blank, the whole row
    // and its divider are left out.
    if (!Strings.isBlank(payload.totalAmount) && !Strings.isBlank(payload.paymentStatus)) {
      builder.divider();
      builder.spacing();
      builder.twoColumnsLeftExpandingText(payload.paymentStatus, payload.totalAmount);
    }

    if (!Strings.isBlank(payload.deviceName)) {
      builder.divider();
      builder.fullWidthRightAlignedWrappedText(payload.deviceName);
    }

    // One divider covers both lines, and it is printed only when at least one of them is
    // non-blank.
    if (!Strings.isBlank(payload.receiptNumbers) || !Strings.isBlank(payload.printerStation)) {
      builder.divider();
      if (!Strings.isBlank(payload.receiptNumbers)) {
        builder.fullWidthLeftAlignedWrappedText(payload.receiptNumbers);
      }
      if (!Strings.isBlank(payload.printerStation)) {
        builder.fullWidthLeftAlignedWrappedText(payload.printerStation);
      }
    }

    if (showLineBetweenSmartTicketAndReprintStamp) {
      builder.divider();
      builder.centeredBlock(payload.reprintLabel);
    }

    if (!payload.isCompactTicket()) {
      builder.appendNewline();
    }

    // The returned rows reflect everything written to the builder during this call.
    return builder.render();
  }
}
