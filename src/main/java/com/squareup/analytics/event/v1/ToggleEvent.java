package com.squareup.analytics.event.v1;

import com.squareup.analytics.EventNamedAction;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** Action-stream event for a switch the merchant turned on or off. */
public class ToggleEvent extends EventStreamEvent {
  /** The switch's new position. */
  public final boolean toggled_on;

  public ToggleEvent(EventNamedAction action, boolean toggledOn) {
    super(EventStream.Name.ACTION, action.getName());
    this.toggled_on = toggledOn;
  }
}
