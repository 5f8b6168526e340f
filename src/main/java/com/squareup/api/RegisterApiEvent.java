package com.squareup.api;

import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.event.v1.ActionEvent;
import com.squareup.util.Clock;

/**
 * The base class for all Register API events; provides the client_id and a relative timestamp.
 */
@SuppressWarnings("unused")
public class RegisterApiEvent extends ActionEvent {
  /**
   * Shared log key for the API sequence id.
   */
  public static final String LOG_SEQUENCE_KEY = "api_sequence_uuid";

  /**
   * The identifier of the API client associated with this request.
   */
  public final String client_id;

  /**
   * The elapsed number of milliseconds between the request starting and this event being created.
   */
  public final long millis_since_request_start;

  public RegisterApiEvent(
      Clock clock, RegisterActionName value, String clientId, long millisTransactionStartTime) {
    super(value);
    client_id = clientId;
    // The start time must share this clock's uptime origin. For example, a start of 10,000 and an
    // uptime of 12,500 give 2,500. A start later than the clock reading gives a negative value.
    millis_since_request_start = clock.getUptimeMillis() - millisTransactionStartTime;
  }
}
