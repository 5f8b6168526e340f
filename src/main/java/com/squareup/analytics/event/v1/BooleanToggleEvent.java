package com.squareup.analytics.event.v1;

import com.squareup.analytics.EventNamedAction;

/** A {@link ToggleEvent} of a setting that is only on or off. */
public class BooleanToggleEvent extends ToggleEvent {
  public BooleanToggleEvent(EventNamedAction action, boolean toggledOn) {
    super(action, toggledOn);
  }
}
