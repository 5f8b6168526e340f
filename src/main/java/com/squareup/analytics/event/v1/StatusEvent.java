/*
 * Records a status change as a STATUS event, with the label as its name and the new and previous
 * status values.
 */
package com.squareup.analytics.event.v1;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

public class StatusEvent extends EventStreamEvent {
  public final String status;
  public final String previousStatus;

  public StatusEvent(String statusLabel, String status, String previousStatus) {
    super(EventStream.Name.STATUS, statusLabel);
    this.status = status;
    // A null previous status is stored as "UNKNOWN", while status is kept as given, even when it
    // is null.
    this.previousStatus = previousStatus == null ? "UNKNOWN" : previousStatus;
  }
}
