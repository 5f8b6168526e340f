package com.squareup.api;

import com.squareup.analytics.RegisterActionName;
import com.squareup.util.Clock;

/** The event that fires when a Reader Settings flow is launched from an API caller. */
@SuppressWarnings("unused")
public class ReaderSettingsFlowStartedEvent extends RegisterApiEvent {
  /**
   * The base class subtracts this from the clock's getUptimeMillis, so it must come from that same
   * clock.
   */
  public ReaderSettingsFlowStartedEvent(
      Clock clock, String clientId, long millisTransactionStartTime) {
    super(clock, RegisterActionName.API_READER_SETTINGS_STARTED, clientId,
        millisTransactionStartTime);
  }
}
