/*
 * Turns settings-screen events into analytics calls: enabling is logged as a tap, and each toggle
 * is logged as an action event that carries "ON" or "OFF" as its detail.
 */
package com.squareup.ui.settings.swipechipcards;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterTapName;
import com.squareup.analytics.event.v1.ActionEvent;

import javax.inject.Inject;

public class SwipeChipCardsAnalytics {

  private static final String ON = "ON";
  private static final String OFF = "OFF";
  private final Analytics analytics;

  @Inject
  public SwipeChipCardsAnalytics(Analytics analytics) {
    this.analytics = analytics;
  }

  public void swipeChipCardsEnabled() {
    analytics.logTap(RegisterTapName.SWIPE_CHIP_CARDS_ENABLED);
  }

  /**
   * A true value maps to the ON string and false to OFF, and that string is stored in the event's
   * detail field.
   */
  public void swipeChipCardsToggled(boolean value) {
    analytics.logEvent(new SwipeChipCardsToggleAction(value ? ON : OFF));
  }

  private static class SwipeChipCardsToggleAction extends ActionEvent {
    private final String detail;

    SwipeChipCardsToggleAction(String detail) {
      super(RegisterActionName.INSTANT_DEPOSIT_TOGGLE);
      this.detail = detail;
    }
  }
}
