package com.squareup.http;

/** What a 4xx answer of the server means for a call that can be made again. */
public final class ClientErrors {
  private ClientErrors() {
  }

  /**
   * True for the client errors that say "not now" rather than "never": the request timed out (408)
   * or too many were sent (429). A call that got any other 4xx would fail the same way again.
   */
  public static boolean isRetryableClientError(int statusCode) {
    return statusCode == 408 || statusCode == 429;
  }
}
