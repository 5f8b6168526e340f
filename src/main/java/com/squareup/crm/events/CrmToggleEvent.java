package com.squareup.crm.events;

import com.squareup.analytics.EventNamedAction;
import com.squareup.analytics.event.v1.ToggleEvent;

/** A customer setting the merchant turned on or off. */
public class CrmToggleEvent extends ToggleEvent {
  public CrmToggleEvent(EventNamedAction action, boolean toggledOn) {
    super(action, toggledOn);
  }
}
