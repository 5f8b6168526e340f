package com.squareup.http;

/**
 * Whether the app's requests follow URL redirection; while it is on, the server named by the
 * account status is used.
 */
public interface UrlRedirectSetting {
  boolean isUrlRedirectEnabled();
}
