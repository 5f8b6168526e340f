/*
 * Builds tap-stream events: the constructor puts each one on the TAP stream under the name its
 * EventNamedTap returns.
 */
package com.squareup.analytics.event.v1;

import com.squareup.analytics.EventNamedTap;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** Tap-stream event, named by its {@link EventNamedTap}. */
public class TapEvent extends EventStreamEvent {
  public TapEvent(EventNamedTap tapName) {
    super(EventStream.Name.TAP, tapName.getName());
  }
}
