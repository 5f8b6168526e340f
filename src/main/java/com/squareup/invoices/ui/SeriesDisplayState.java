/*
 * Converts the recurring-series display state from the client invoice proto into a UI state that
 * carries a title string resource and a color resource. forSeriesDisplayState picks the constant,
 * and getTitle and getDisplayColor supply the values used for rendering.
 */
package com.squareup.invoices.ui;

import com.squareup.invoices.applet.impl.R;
import com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails;

public enum SeriesDisplayState {
  UNKONWN(R.string.recurring_state_filter_unknown, 0,
      RecurringSeriesDisplayDetails.DisplayState.UNUSED),
  DRAFT(R.string.recurring_state_filter_draft_short, com.squareup.marin.R.color.marin_blue,
      RecurringSeriesDisplayDetails.DisplayState.DRAFT),
  ACTIVE(R.string.recurring_state_filter_active_short, com.squareup.marin.R.color.marin_green,
      RecurringSeriesDisplayDetails.DisplayState.ACTIVE),
  ENDED(R.string.recurring_state_filter_inactive_short, 0,
      RecurringSeriesDisplayDetails.DisplayState.ENDED);

  private int titleId;
  private RecurringSeriesDisplayDetails.DisplayState displayState;
  private int colorId;

  public int getDisplayColor() {
    return colorId;
  }

  public int getTitle() {
    return titleId;
  }

  /**
   * The 0 substitution means getDisplayColor never returns 0, so UNKONWN and ENDED both report
   * medium gray.
   */
  private SeriesDisplayState(int titleId, int colorId,
      RecurringSeriesDisplayDetails.DisplayState displayState) {
    this.titleId = titleId;
    this.displayState = displayState;
    // 0 means no specific color; fall back to gray
    this.colorId = colorId == 0 ? com.squareup.marin.R.color.marin_medium_gray : colorId;
  }

  /**
   * displayState must not be null, because switching on a null enum throws NullPointerException.
   * UNUSED and any proto value not listed map to UNKONWN instead of throwing.
   */
  public static SeriesDisplayState forSeriesDisplayState(
      RecurringSeriesDisplayDetails.DisplayState displayState) {
    switch (displayState) {
      case DRAFT:
        return DRAFT;
      case ACTIVE:
        return ACTIVE;
      case ENDED:
        return ENDED;
      case UNUSED:
      default:
        return UNKONWN;
    }
  }
}
