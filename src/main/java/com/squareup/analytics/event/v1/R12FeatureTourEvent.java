/*
 * Builds R12 feature tour events on the VIEW, TAP or ACTION stream. The event name is the value of
 * the given view, tap or action name with prependedEventString in front of it, and each event can
 * carry an optional detail string and duration.
 */
package com.squareup.analytics.event.v1;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterTapName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

public class R12FeatureTourEvent extends EventStreamEvent {
  /**
   * All names share this prefix, so a view value "Intro" gives "R12 Feature Tour: Intro".
   */
  public static final String prependedEventString = "R12 Feature Tour: ";
  public final String detail;
  /**
   * The duration is boxed and stays null in every constructor but the last.
   */
  public final Long eventDurationMsec;

  public R12FeatureTourEvent(RegisterViewName viewName, String detail) {
      super(EventStream.Name.VIEW, prependedEventString + viewName.value);
      this.detail = detail;
      this.eventDurationMsec = null;
  }

  public R12FeatureTourEvent(RegisterTapName tapName) {
      super(EventStream.Name.TAP, prependedEventString + tapName.value);
      this.detail = null;
      this.eventDurationMsec = null;
  }

  public R12FeatureTourEvent(RegisterActionName actionName) {
      super(EventStream.Name.ACTION, prependedEventString + actionName.value);
      this.detail = null;
      this.eventDurationMsec = null;
  }

  public R12FeatureTourEvent(RegisterActionName actionName, String details) {
    super(EventStream.Name.ACTION, prependedEventString + actionName.value);
    this.detail = details;
    this.eventDurationMsec = null;
  }

  /**
   * This is the only constructor that takes a duration, and it records the view name on the ACTION
   * stream.
   */
  public R12FeatureTourEvent(RegisterViewName viewName, String detail, Long eventDurationMsec) {
    super(EventStream.Name.ACTION, prependedEventString + viewName.value);
    this.detail = detail;
    this.eventDurationMsec = eventDurationMsec;
  }
}
