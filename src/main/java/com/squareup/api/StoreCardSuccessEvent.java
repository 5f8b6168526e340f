/*
 * Analytics event for a successful store-card API request, logged as API_STORE_CARD_SUCCESS with
 * the sequence UUID, client id and request start time.
 */
package com.squareup.api;

import com.google.gson.annotations.SerializedName;
import com.squareup.analytics.RegisterActionName;
import com.squareup.util.Clock;

public class StoreCardSuccessEvent extends RegisterApiEvent {
  @SuppressWarnings("UnusedDeclaration") @SerializedName("api_sequence_uuid")
  private final String sequenceUuid;

  public StoreCardSuccessEvent(Clock clock, String sequenceUuid, String clientId,
      long requestStartTime) {
    super(clock, RegisterActionName.API_STORE_CARD_SUCCESS, clientId, requestStartTime);
    this.sequenceUuid = sequenceUuid;
  }
}
