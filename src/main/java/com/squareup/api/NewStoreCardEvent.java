/*
 * Analytics event for a store-card API request, tagged with the request's client ID and start time
 * through RegisterApiEvent. Beyond that, it carries only lifecycle data: the sequence UUID
 * (serialized by Gson under api_sequence_uuid), whether the app cold-started, and how long startup
 * took.
 */
package com.squareup.api;

import android.content.Intent;

import com.google.gson.annotations.SerializedName;
import com.squareup.analytics.RegisterActionName;
import com.squareup.util.Clock;

public class NewStoreCardEvent extends RegisterApiEvent {

  // /////////////////////////////////////////////////////////////////////
  // Lifecycle metadata
  // /////////////////////////////////////////////////////////////////////

  @SerializedName("api_sequence_uuid") private final String sequenceUuid;
  public final boolean cold_start;
  public final long startup_duration_millis;

  public NewStoreCardEvent(Clock clock, Intent intent, String sequenceUuid, boolean coldStartup,
      long startupDurationMillis, long requestStartTime, RequestParams params) {
    // params and params.clientInfo must be non-null, because the client ID is read from them here.
    super(clock, RegisterActionName.API_NEW_STORE_CARD, params.clientInfo.clientId, requestStartTime);
    this.sequenceUuid = sequenceUuid;
    this.cold_start = coldStartup;
    this.startup_duration_millis = startupDurationMillis;
  }
}
