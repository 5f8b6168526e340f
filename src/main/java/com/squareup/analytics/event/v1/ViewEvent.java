package com.squareup.analytics.event.v1;

import com.squareup.analytics.EventNamedView;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.protos.eventstream.v1.Subject;

/** View-stream event, named by the screen's {@link EventNamedView}. */
public class ViewEvent extends EventStreamEvent {
  public ViewEvent(EventNamedView viewName) {
    super(EventStream.Name.VIEW, viewName.getName());
  }

  /** The same view event, with a subject attached. */
  public ViewEvent(EventNamedView viewName, Subject subject) {
    super(EventStream.Name.VIEW, viewName.getName(), null, subject);
  }
}
