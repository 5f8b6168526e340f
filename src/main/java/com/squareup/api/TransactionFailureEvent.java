/*
 * Analytics event for a failed API transaction, logged as API_TRANSACTION_FAILURE. It records the
 * error's name as reason, plus the sequence UUID and an optional screen name.
 */
package com.squareup.api;

import com.google.gson.annotations.SerializedName;
import com.squareup.analytics.RegisterActionName;
import com.squareup.util.Clock;

public class TransactionFailureEvent extends RegisterApiEvent {
  public final String reason;
  @SerializedName("api_sequence_uuid") public final String sequenceUuid;
  public final String screen_name;

  public TransactionFailureEvent(Clock clock, String sequenceUuid, String clientId,
      ApiErrorResult apiError, long requestStartTime) {
    // Leaves screen_name null for failures that are not tied to a screen.
    this(clock, null, sequenceUuid, clientId, apiError, requestStartTime);
  }

  public TransactionFailureEvent(
      Clock clock,
      String screenName,
      String sequenceUuid,
      String clientId,
      ApiErrorResult apiError,
      long requestStartTime) {
    super(clock, RegisterActionName.API_TRANSACTION_FAILURE, clientId, requestStartTime);
    // Stored as the name() string, so a null apiError throws NullPointerException here.
    this.reason = apiError.name();
    this.sequenceUuid = sequenceUuid;
    this.screen_name = screenName;
  }
}
