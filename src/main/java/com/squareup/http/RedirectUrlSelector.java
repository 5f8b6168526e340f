package com.squareup.http;

import okhttp3.HttpUrl;

/**
 * Chooses the base URL the API is reached at among several, moving on to another when the one in
 * use can't be resolved.
 */
public interface RedirectUrlSelector {
  /** The base URL to send the next request to. */
  HttpUrl getBaseUrl();

  /** The host of {@code url} could not be resolved. */
  void onUnknownHostError(HttpUrl url);
}
