package com.squareup.api;

import com.squareup.analytics.RegisterActionName;
import com.squareup.util.Clock;

/**
 * The event that fires when an API caller's Reader Settings flow finishes; {@link #reason} is
 * "stale" or "canceled".
 */
@SuppressWarnings("unused")
public class ReaderSettingsFlowSuccessEvent extends RegisterApiEvent {
  public final String reason;

  public ReaderSettingsFlowSuccessEvent(
      Clock clock, String clientId, long millisTransactionStartTime, boolean stale) {
    super(clock, RegisterActionName.API_READER_SETTINGS_SUCCESS, clientId,
        millisTransactionStartTime);
    // Only the boolean decides the reason, so the field is never null and always holds one of two
    // fixed strings.
    this.reason = stale ? "stale" : "canceled";
  }
}
