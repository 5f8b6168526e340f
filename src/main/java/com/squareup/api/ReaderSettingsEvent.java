/*
 * Analytics event for a reader-settings API request, carrying the client ID and start time through
 * RegisterApiEvent, plus lifecycle metadata. The start time is also stored in request_start_Time,
 * so it travels with this event as its own field.
 */
package com.squareup.api;

import com.google.gson.annotations.SerializedName;
import com.squareup.analytics.RegisterActionName;
import com.squareup.util.Clock;

public class ReaderSettingsEvent extends RegisterApiEvent {

  // /////////////////////////////////////////////////////////////////////
  // Lifecycle metadata
  // /////////////////////////////////////////////////////////////////////

  @SerializedName("api_sequence_uuid") public final String sequenceUuid;
  public final boolean cold_start;
  public final long startup_duration_millis;
  public final long request_start_Time;

  /**
   * The sequence UUID comes before the client ID; both are Strings, so swapped arguments would
   * still compile.
   */
  public ReaderSettingsEvent(Clock clock, String sequenceUuid, String client_id, boolean coldStartup
      , long startupDurationMillis, long requestStartTime) {
    super(clock, RegisterActionName.API_NEW_READER_SETTINGS, client_id, requestStartTime);
    this.sequenceUuid = sequenceUuid;
    this.cold_start = coldStartup;
    this.startup_duration_millis = startupDurationMillis;
    this.request_start_Time = requestStartTime;
  }
}
