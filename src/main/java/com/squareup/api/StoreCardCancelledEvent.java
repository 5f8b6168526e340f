/*
 * Analytics event that records a cancelled store-card API request under the API_STORE_CARD_FAILURE
 * action. It carries the request's sequence UUID along with the clock, client id and start time
 * handed to RegisterApiEvent.
 */
package com.squareup.api;

import com.google.gson.annotations.SerializedName;
import com.squareup.analytics.RegisterActionName;
import com.squareup.util.Clock;

public class StoreCardCancelledEvent extends RegisterApiEvent {
  @SuppressWarnings("UnusedDeclaration") @SerializedName("api_sequence_uuid")
  private final String sequenceUuid;

  public StoreCardCancelledEvent(Clock clock, String sequenceUuid, String clientId,
      long requestStartTime) {
    super(clock, RegisterActionName.API_STORE_CARD_FAILURE, clientId, requestStartTime);
    this.sequenceUuid = sequenceUuid;
  }
}
