package com.squareup.analytics.event.v1;

import com.squareup.analytics.EventNamedAction;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;
import com.squareup.protos.eventstream.v1.Subject;

/**
 * Action-stream event. Its name comes from the EventNamedAction, or from a raw string with
 * "legacy:" in front.
 */
public class ActionEvent extends EventStreamEvent {

  public ActionEvent(EventNamedAction action) {
    this(action.getName());
  }

  private ActionEvent(String value) {
    super(EventStream.Name.ACTION, value);
  }

  /**
   * Only for migrating legacy events into EventStreamEvents. This
   * should be replaced by the full constructor at the first
   * opportunity.
   */
  @Deprecated public static ActionEvent forLegacy(String value) {
    // For example, forLegacy("snf invalid-key") records the name "legacy:snf invalid-key".
    return new ActionEvent("legacy:" + value);
  }

  /**
   * Uses the same event name as the one-argument constructor, with a subject attached.
   */
  public ActionEvent(EventNamedAction action, Subject subject) {
    super(EventStream.Name.ACTION, action.getName(), null, subject);
  }
}
