/*
 * Action event tagged TOUR_CLOSED that records one of four Origin values and two flags, one for
 * completion and one for whether the call to action was clicked, all stored unchanged from the
 * constructor.
 */
package com.squareup.ui.tour;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;

public class TourClosedEvent extends ActionEvent {

  public final Origin origin;
  public final boolean complete;
  public final boolean call_to_action_clicked;

  public TourClosedEvent(Origin origin, boolean complete, boolean callToActionClicked) {
    super(RegisterActionName.TOUR_CLOSED);
    this.origin = origin;
    this.complete = complete;
    this.call_to_action_clicked = callToActionClicked;
  }

  public enum Origin {
    LEARN_MORE_PAYMENT,
    LEARN_MORE_WORLD,
    WHATS_NEW_ON_LOGIN,
    WHATS_NEW_FROM_SUPPORT,
  }
}
