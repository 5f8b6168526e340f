/*
 * An event-stream event recorded when time tracking is toggled. The only way to create one is
 * forTimeTrackingToggle, which always uses the ACTION name and the fixed toggle event value and
 * sets detail to ON or OFF. Equality and hashing use only detail and version.
 */
package com.squareup.ui.settings.timetracking;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

import java.util.Objects;

/**
 * Records events when a merchant toggles time tracking.
 */
public class TimeTrackingSettingsEvent extends EventStreamEvent {
  private static final String TIME_TRACKING_EVENT = "Employee Management: Time Tracking: Toggle";
  private static final String EVENT_DETAIL_ON = "ON";
  private static final String EVENT_DETAIL_OFF = "OFF";

  /**
   * A public field set to the same value for every instance.
   */
  public final String version = "v3";
  public final String detail;

  private TimeTrackingSettingsEvent(EventStream.Name name, String eventValue, String detail) {
    super(name, eventValue);
    this.detail = detail;
  }

  /**
   * Example: true produces detail ON and false produces OFF, each with the same name and event
   * value.
   */
  public static EventStreamEvent forTimeTrackingToggle(boolean timeTrackingEnabled) {
    String detail = timeTrackingEnabled ? EVENT_DETAIL_ON : EVENT_DETAIL_OFF;
    return new TimeTrackingSettingsEvent(EventStream.Name.ACTION, TIME_TRACKING_EVENT, detail);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    TimeTrackingSettingsEvent that = (TimeTrackingSettingsEvent) o;
    // Name and event value are not compared because the factory fixes them, so any two toggles in
    // the same direction are equal.
    return (detail.equals(that.detail)) && version.equals(that.version);
  }

  @Override public int hashCode() {
    return Objects.hash(detail, version);
  }
}
