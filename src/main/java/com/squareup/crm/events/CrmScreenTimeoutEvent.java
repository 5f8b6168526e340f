package com.squareup.crm.events;

import com.squareup.analytics.EventNamedAction;
import com.squareup.analytics.event.v1.DetailEvent;

/** A customer screen closed itself after waiting too long; {@code detail} names the screen. */
public class CrmScreenTimeoutEvent extends DetailEvent {
  private static final EventNamedAction SCREEN_TIMEOUT = () -> "Crm: Screen Timeout";

  public CrmScreenTimeoutEvent(String screenName) {
    super(SCREEN_TIMEOUT, screenName);
  }
}
