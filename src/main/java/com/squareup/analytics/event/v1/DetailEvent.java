package com.squareup.analytics.event.v1;

import com.squareup.analytics.EventNamedAction;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** Action-stream event that carries a detail, e.g. where the action was started from. */
public class DetailEvent extends EventStreamEvent {
  public final String detail;

  public DetailEvent(EventNamedAction action, String detail) {
    super(EventStream.Name.ACTION, action.getName());
    this.detail = detail;
  }
}
