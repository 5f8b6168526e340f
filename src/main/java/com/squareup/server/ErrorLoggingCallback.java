/*
 * Logs each failure outcome that SquareCallback dispatches, at debug level under one fixed tag,
 * and prefixes every message with the purpose string given at construction. Successful responses
 * are dropped, and so are rejected ones, because SquareCallback routes both to call.
 */
package com.squareup.server;

import timber.log.Timber;

/**
 * A callback that logs any error response.
 */
public class ErrorLoggingCallback<T> extends SquareCallback<T> {
  private final String purpose;

  public ErrorLoggingCallback(String purpose) {
    this.purpose = purpose;
  }

  @Override
  public void call(T response) {
    // Intentionally ignore success.
  }

  @Override
  public void sessionExpired() {
    Timber.tag("ErrorLoggingCallback").d("Session expired during %s", purpose);
  }

  @Override public void networkError() {
    Timber.tag("ErrorLoggingCallback").d("Network error during %s", purpose);
  }

  @Override
  public void clientError(T response, int statusCode) {
    Timber.tag("ErrorLoggingCallback").d("Response object during %s: %s", purpose, response);
  }

  @Override public void serverError(int statusCode) {
    Timber.tag("ErrorLoggingCallback").d("Server error during %s: %s", purpose, statusCode);
  }
}
