/*
 * Draws a ticket payload onto a ThermalBitmapBuilder as a bitmap and returns the builder's
 * rendered image. renderBitmap calls the section helpers in a fixed order: added-items banner,
 * header, fulfillment, items, note, payment, receipt numbers and device name, then reprint stamp.
 * Each helper writes into the builder it is given, and renderBitmap passes the same field builder
 * to all of them. Sections are skipped when their payload fields are null or blank, and dividers
 * and spacing are emitted only with their section.
 */
package com.squareup.print;

import android.graphics.Bitmap;

import com.squareup.print.payload.TicketPayload;
import com.squareup.print.sections.TicketItemBlockSection;
import com.squareup.util.Strings;

import java.util.List;

public class TicketThermalRenderer {
  private final ThermalBitmapBuilder builder;

  public TicketThermalRenderer(ThermalBitmapBuilder builder) {
    this.builder = builder;
  }

  public Bitmap renderBitmap(TicketPayload payload, boolean showLineBetweenSmartTicketAndReprintStamp) {
    renderItemsAdded(builder, payload);
    renderHeader(builder, payload);
    // The fulfillment section draws itself, after a thin divider that separates it from the
    // header.
    if (payload.fulfillmentSection != null) {
      builder.thinDivider();
      payload.fulfillmentSection.renderBitmap(builder);
    }
    // With no items, only a light divider is drawn; no per-item spacing is added.
    if (payload.items.isEmpty()) {
      builder.lightDivider();
    } else {
      renderItems(builder, payload.items);
    }
    renderNote(builder, payload);
    renderPaymentInformation(builder, payload);
    renderReceiptNumbersAndDeviceName(this.builder, payload);
    renderReprint(builder, payload, showLineBetweenSmartTicketAndReprintStamp);
    return builder.render();
  }

  void renderHeader(ThermalBitmapBuilder builder, TicketPayload payload) {
    // The compact flag is passed through, so the builder chooses the amount of top padding.
    builder.ticketTopPadding(payload.isCompactTicket());
    if (payload.isVoidTicket()) {
      builder.voidBlock(payload.voidLabel);
      builder.mediumSpace();
    }
    renderTicketIndex(builder, payload);
    // ticketNameTitle is used only when there is neither a customer name nor an order source.
    // Customer name and order source can both print, in that order.
    if (payload.customerName == null && payload.orderSource == null) {
      builder.ticketHeaderSingleLine(payload.ticketNameTitle);
    }
    if (payload.customerName != null) {
      builder.ticketHeaderCustomerSingleLine(payload.customerName);
    }
    if (payload.orderSource != null) {
      builder.ticketHeaderOrderSource(payload.orderSource);
    }
    builder.mediumSpace();
    builder.mediumDivider();
    builder.mediumSpace();
    // The check is for blank, not just null. With no employee, date and time share one row. With
    // an employee, the date pairs with the employee name and the time goes on its own line after a
    // tiny space.
    if (Strings.isBlank(payload.employeeName)) {
      builder.twoColumnsLeftExpandingText(payload.date, payload.time);
    } else {
      builder.twoColumnsLeftExpandingText(payload.date, payload.employeeName);
      builder.space(ThermalBitmapBuilder.SpaceSize.TINY);
      builder.fullWidthText(payload.time);
    }
    if (payload.covers != null) {
      builder.space(ThermalBitmapBuilder.SpaceSize.TINY);
      builder.singleColumn(payload.covers);
    }
    builder.mediumSpace();
  }

  private void renderItems(ThermalBitmapBuilder builder, List<TicketItemBlockSection> items) {
    for (TicketItemBlockSection item : items) {
      item.renderBitmap(builder);
      // A large space follows every item, including the last.
      builder.largeSpace();
    }
  }

  private void renderNote(ThermalBitmapBuilder builder, TicketPayload payload) {
    if (!Strings.isBlank(payload.note)) {
      builder.lightDivider();
      builder.mediumSpace();
      builder.fullWidthText(payload.note);
    }
  }

  private void renderPaymentInformation(ThermalBitmapBuilder builder, TicketPayload payload) {
    // Both the total and the payment status must be non-blank; otherwise nothing is drawn, not
    // even the divider.
    if (!Strings.isBlank(payload.totalAmount) && !Strings.isBlank(payload.paymentStatus)) {
      builder.mediumDivider();

      builder.smallSpace();
      builder.twoColumnsOrCollapseBigMediumText(payload.paymentStatus, payload.totalAmount);
    }
  }

  private void renderReceiptNumbersAndDeviceName(ThermalBitmapBuilder builder,
      TicketPayload payload) {
    boolean hasReceiptNumbers = !Strings.isBlank(payload.receiptNumbers);
    boolean hasDeviceName = !Strings.isBlank(payload.deviceName);
    // Returning early also skips the spacing and divider, so nothing is drawn when both values are
    // blank.
    if (!hasReceiptNumbers && !hasDeviceName) {
      return;
    }

    builder.mediumSpace();
    builder.lightDivider();
    builder.mediumSpace();
    // A missing side is passed as an empty string, so the two-column call always gets text. For
    // example, a device name alone is drawn as ("", deviceName).
    builder.twoColumnsOrCollapseMediumText(hasReceiptNumbers ? payload.receiptNumbers : "",
        hasDeviceName ? payload.deviceName : "");
  }

  void renderTicketIndex(ThermalBitmapBuilder builder, TicketPayload payload) {
    // The index label, when present, is drawn above the ticket name lines.
    if (payload.indexLabel != null) {
      builder.fullWidthText(payload.indexLabel);
    }
  }

  void renderReprint(ThermalBitmapBuilder builder, TicketPayload payload,
      boolean showLineBetweenSmartTicketAndReprintStamp) {
    // The stamp is drawn only when the flag is set, after its own spacing and divider.
    if (showLineBetweenSmartTicketAndReprintStamp) {
      builder.mediumSpace();
      builder.lightDivider();
      builder.mediumSpace();
      builder.reprintBlock(payload.reprintLabel);
    }
  }

  private void renderItemsAdded(ThermalBitmapBuilder builder, TicketPayload payload) {
    if (payload.itemsAddedText != null && !payload.itemsAddedText.isEmpty()) {
      builder.itemAddedBlock(payload.itemsAddedText);
    }
  }
}
