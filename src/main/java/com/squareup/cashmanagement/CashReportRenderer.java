/*
 * Draws a cash drawer report onto a thermal printer bitmap. It feeds the payload's header, summary
 * and paid in/out sections, in that order, into the ThermalBitmapBuilder given at construction,
 * then renders it. Nothing is drawn into a fresh builder, so the output also holds whatever that
 * builder already contained. Section titles are framed by dividers, and the paid in/out section is
 * skipped entirely when it has no events.
 */
package com.squareup.cashmanagement;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;

import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.print.payload.LabelAmountPair;
import com.squareup.print.util.PrintRendererUtils;

public class CashReportRenderer {

  private final ThermalBitmapBuilder builder;

  public CashReportRenderer(ThermalBitmapBuilder builder) {
    this.builder = builder;
  }

  /**
   * The order of these calls is the top-to-bottom order on the printed report; render is only
   * called after every section has been appended.
   */
  public Bitmap renderBitmap(CashReportPayload payload) {
    renderReportHeader(builder, payload.headerSection);
    renderSummarySection(builder, payload.summarySection);
    renderPaidInOutSection(builder, payload.paidInOutSection);
    return builder.render();
  }

  private void renderReportHeader(ThermalBitmapBuilder builder,
      CashReportPayload.HeaderSection payload) {
    builder.fullWidthHeadlineText(payload.headerText);
    builder.mediumSpace();
    builder.fullWidthText(payload.dateText);
    builder.mediumSpace();
    builder.fullWidthText(payload.deviceLocation);
    builder.fullWidthText(payload.deviceName);
    builder.mediumSpace();
  }

  private void renderSummarySection(ThermalBitmapBuilder builder,
      DrawerSummarySection summarySection) {
    renderSectionHeader(builder, summarySection.headerText);
    // All normal rows come before all medium rows, each preceded by a medium space; empty lists
    // simply add nothing before the closing large space.
    for (LabelAmountPair item : summarySection.normalSummaryRows) {
      builder.mediumSpace();
      builder.twoColumnsLeftExpandingText(item.label, item.amount);
    }
    for (LabelAmountPair item : summarySection.mediumSummaryRows) {
      builder.mediumSpace();
      builder.twoColumnsLeftExpandingTextMedium(item.label, item.amount);
    }
    builder.largeSpace();
  }

  /**
   * The title sits between two dividers with small spaces on each side, so the summary and paid
   * in/out sections share the same look.
   */
  private void renderSectionHeader(ThermalBitmapBuilder builder, String headerText) {
    builder.mediumDivider();
    builder.smallSpace();
    builder.fullWidthMediumText(headerText);
    builder.smallSpace();
    builder.mediumDivider();
  }

  private void renderPaidInOutSection(ThermalBitmapBuilder builder,
      PaidInOutSection paidInOutSection) {
    //only if there are paid in/out events, we should render it
    if (paidInOutSection.paidInOutEvents.size() > 0) {
      // Reached only when the event list is non-empty, so the title and the total never print
      // without events beneath them.
      renderSectionHeader(builder, paidInOutSection.headerText);
      for (PaidInOutSection.PaidInOutEvent event : paidInOutSection.paidInOutEvents) {
        builder.mediumSpace();
        // A new builder per event keeps one event's label and description from spilling into the
        // next event's text.
        SpannableStringBuilder description = new SpannableStringBuilder();
        PrintRendererUtils.appendAsLinesIfNotBlank(description, event.label, event.description);
        builder.multilineTextAndAmount(description, event.amount);

      }
      builder.mediumSpace();
      // The total is drawn once after every event, in medium text to set it apart from the
      // individual rows.
      builder.twoColumnsLeftExpandingTextMedium(paidInOutSection.totalPaidInOut.label,
          paidInOutSection.totalPaidInOut.amount);
    }
  }
}
