package com.squareup.analytics.event.v1;

import com.squareup.analytics.RegisterTimingName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

/** Timing-stream event; subclasses add the durations they measured as fields. */
public class TimingEvent extends EventStreamEvent {
  public TimingEvent(RegisterTimingName timingName) {
    super(EventStream.Name.TIMING, timingName.value);
  }
}
