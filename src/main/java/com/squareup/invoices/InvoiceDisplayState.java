/*
 * Pairs each proto invoice display state with a title string resource and a color resource, and
 * resolves those ids through Android Resources. Constants created with a color of 0 get medium
 * gray in the constructor. forInvoiceDisplayState converts proto values to these constants, with
 * UNKNOWN as the fallback.
 */
package com.squareup.invoices;

import android.content.res.Resources;

import com.squareup.invoices.applet.R;
import com.squareup.protos.client.invoice.InvoiceDisplayDetails;

/**
 * A mirror of {@link com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState} with
 * lots of useful local-code helper methods.
 */
public enum InvoiceDisplayState {

  UNPAID(R.string.invoice_display_state_unpaid, 0,
      InvoiceDisplayDetails.DisplayState.UNPAID),

  OVERDUE(R.string.invoice_display_state_overdue, com.squareup.marin.R.color.marin_red,
      InvoiceDisplayDetails.DisplayState.OVERDUE),

  PAID(R.string.invoice_display_state_paid, com.squareup.marin.R.color.marin_green,
      InvoiceDisplayDetails.DisplayState.PAID),

  PAYMENT_PENDING(R.string.invoice_display_state_payment_pending,
      com.squareup.marin.R.color.marin_medium_gray,
      InvoiceDisplayDetails.DisplayState.PAYMENT_PENDING),

  DRAFT(R.string.invoice_display_state_draft, com.squareup.marin.R.color.marin_blue,
      InvoiceDisplayDetails.DisplayState.DRAFT),

  SCHEDULED(R.string.invoice_display_state_scheduled, com.squareup.marin.R.color.marin_blue,
      InvoiceDisplayDetails.DisplayState.SCHEDULED),

  RECURRING(R.string.invoice_display_state_recurring, com.squareup.marin.R.color.marin_blue,
      InvoiceDisplayDetails.DisplayState.RECURRING),

  REFUNDED(R.string.invoice_display_state_refunded, 0,
      InvoiceDisplayDetails.DisplayState.REFUNDED),

  FAILED(R.string.invoice_display_state_failed, com.squareup.marin.R.color.marin_red,
      InvoiceDisplayDetails.DisplayState.FAILED),

  UNDELIVERED(R.string.invoice_display_state_undelivered, com.squareup.marin.R.color.marin_red,
      InvoiceDisplayDetails.DisplayState.UNDELIVERED),

  CANCELED(R.string.invoice_display_state_canceled, 0,
      InvoiceDisplayDetails.DisplayState.CANCELLED),

  UNKNOWN(R.string.invoice_display_state_unknown, 0,
      InvoiceDisplayDetails.DisplayState.UNKNOWN),

  PARTIALLY_PAID(R.string.invoice_display_state_partially_paid, 0,
      InvoiceDisplayDetails.DisplayState.PARTIALLY_PAID);

  /**
   * String resource id returned by both getTitle overloads.
   */
  private int titleId;
  private int nullStateId;
  /**
   * Never 0 after construction, because the constructor replaces 0 with medium gray.
   */
  private final int colorId;
  private final InvoiceDisplayDetails.DisplayState displayState;

  /**
   * Resolves titleId to its localized text through the given Resources.
   */
  public String getTitle(Resources res) {
    return res.getString(titleId);
  }

  public int getTitle() {
    return titleId;
  }

  /**
   * Returns a color resource id, e.g., {@code com.squareup.marin.R.color.marin_green}.
   */
  public int getDisplayColor() {
    return colorId;
  }

  /**
   * Resolves the stored resource id to an actual color value through the given Resources.
   */
  public int getDisplayColor(Resources res) {
    return res.getColor(colorId);
  }

  InvoiceDisplayState(int titleId, int colorId,
      InvoiceDisplayDetails.DisplayState displayState) {
    this.titleId = titleId;
    this.displayState = displayState;
    // A colorId of 0 means no color was chosen, so UNPAID, REFUNDED, CANCELED, UNKNOWN and
    // PARTIALLY_PAID all end up with marin_medium_gray, the same color PAYMENT_PENDING sets
    // explicitly.
    this.colorId = (colorId != 0) ? colorId : com.squareup.marin.R.color.marin_medium_gray;
  }

  // Given a proto DisplayState, returns the matching InvoiceDisplayState.
  public static InvoiceDisplayState forInvoiceDisplayState(
      InvoiceDisplayDetails.DisplayState displayState) {
    // Switching on a null displayState throws NullPointerException. Note that the proto spells
    // CANCELLED with two Ls and maps to the local CANCELED.
    switch (displayState) {
      case UNPAID:
        return UNPAID;
      case OVERDUE:
        return OVERDUE;
      case PAID:
        return PAID;
      case PAYMENT_PENDING:
        return PAYMENT_PENDING;
      case DRAFT:
        return DRAFT;
      case SCHEDULED:
        return SCHEDULED;
      case RECURRING:
        return RECURRING;
      case REFUNDED:
        return REFUNDED;
      case FAILED:
        return FAILED;
      case UNDELIVERED:
        return UNDELIVERED;
      case CANCELLED:
        return CANCELED;
      case PARTIALLY_PAID:
        return PARTIALLY_PAID;
      // Covers the proto UNKNOWN value and any proto value not listed above, so callers always
      // receive a constant and never null.
      default:
        return UNKNOWN;
    }
  }
}
