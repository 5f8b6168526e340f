/*
 * Tags the common properties of both event stream versions with the current API sequence id, so
 * every event logged afterwards carries it until the tag is cleared.
 */
package com.squareup.api;

import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v2.EventstreamV2;

import javax.inject.Inject;

public class ApiSessionLogger {
  private static final String ES2_LOG_SEQUENCE_KEY = "mobile_app_api_sequence_uuid";

  private final EventStream eventStream;
  private final EventstreamV2 eventstreamV2;

  @Inject ApiSessionLogger(EventStream eventStream, EventstreamV2 eventstreamV2) {
    this.eventStream = eventStream;
    this.eventstreamV2 = eventstreamV2;
  }

  /**
   * The same id is written under a different key in each stream, and a later call replaces the
   * earlier value.
   */
  public void setApiLogProperty(String sequenceUuid) {
    eventStream.state().setCommonProperty("api_sequence_uuid", sequenceUuid);
    eventstreamV2.state().setCommonProperty(ES2_LOG_SEQUENCE_KEY, sequenceUuid);
  }

  /**
   * This removes both keys, which undoes every setApiLogProperty call.
   */
  public void clearApiLogProperty() {
    eventStream.state().clearCommonProperty("api_sequence_uuid");
    eventstreamV2.state().clearCommonProperty(ES2_LOG_SEQUENCE_KEY);
  }
}
