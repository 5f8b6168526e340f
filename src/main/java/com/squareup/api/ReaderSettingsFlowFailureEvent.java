/*
 * Analytics event for a failed reader-settings flow, recording why it failed together with the
 * sequence UUID, client ID and request start time.
 */
package com.squareup.api;

import com.google.gson.annotations.SerializedName;
import com.squareup.analytics.RegisterActionName;
import com.squareup.util.Clock;

public class ReaderSettingsFlowFailureEvent extends RegisterApiEvent {

  // /////////////////////////////////////////////////////////////////////
  // Lifecycle metadata
  // /////////////////////////////////////////////////////////////////////

  public final String reason;
  @SerializedName("api_sequence_uuid") public final String sequenceUuid;

  public ReaderSettingsFlowFailureEvent(Clock clock, String sequenceUuid, String clientId,
      ApiErrorResult failureReason, long requestStartTime) {
    super(clock, RegisterActionName.API_READER_SETTINGS_FAILURE, clientId, requestStartTime);
    // Stores the enum constant's name; for example SETTINGS_NO_NETWORK is logged as
    // "SETTINGS_NO_NETWORK", so renaming a constant changes the logged value.
    this.reason = failureReason.name();
    this.sequenceUuid = sequenceUuid;
  }
}
