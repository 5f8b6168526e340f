/*
 * Picks the base URL (scheme and host only) that requests go to from a list of API URLs, and
 * rotates through that list. getBaseUrl advances to the next entry once the current one has been
 * in use longer than the rotation timeout. onUnknownHostError advances when the failing URL
 * matches the one in use. setUrls replaces the list and restarts at the first entry; the nested
 * LoggedInUrlMonitor calls it with server-sent URLs while its scope is live and with the defaults
 * on scope exit. Index and timestamp changes all happen under the selector's lock.
 */
package com.squareup;

import android.os.SystemClock;

import com.squareup.accountstatus.AccountStatusProvider;
import com.squareup.crash.Breadcrumb;
import com.squareup.http.RedirectUrlSelector;
import com.squareup.mortar.MortarScopes;
import com.squareup.util.Objects;
import com.squareup.util.OptionalExtensionsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

import okhttp3.HttpUrl;

/**
 * Holds on to set of API URLs used to reach the servers.
 * Default implementation holds as single default URL.
 * Updated programmatically through {@link #setUrls} method.
 * Provides a URL from the set via {@link #getBaseUrl()} method. It
 * cycles through the set based on current rotation policy.
 */
public class ApiUrlSelector implements RedirectUrlSelector {
  /**
   * Unmodifiable view of the constructor's list, reinstalled by LoggedInUrlMonitor.onExitScope.
   */
  private final List<String> defaultUrls;
  /**
   * Rotation period in milliseconds; getBaseUrl moves on only when strictly more than this has
   * passed since lastChangeTimeStamp.
   */
  protected long urlDurationInMillis;

  /**
   * SystemClock.elapsedRealtime() at the last list change or rotation, so the timeout restarts on
   * either event and wall-clock changes do not affect it.
   */
  private long lastChangeTimeStamp;
  private List<String> currentUrls;
  private List<HttpUrl> baseUrls;
  /**
   * Position in baseUrls of the URL in use; reset to 0 for a new list and wrapped by moveToNext.
   */
  private int baseUrlIndex;

  public ApiUrlSelector(List<String> defaultApiUrls, long rotationTimeout) {
    defaultUrls = Collections.unmodifiableList(defaultApiUrls);
    urlDurationInMillis = rotationTimeout;

    // currentUrls is still null here, so hasChanged is true and the default list is always
    // installed.
    setUrls(defaultApiUrls);
  }

  /**
   * The lock makes the expiry check and the rotation one step, so a second caller sees the
   * timestamp the first caller just reset.
   */
  @Override public synchronized HttpUrl getBaseUrl() {
    if (isCurrentUrlExpired(urlDurationInMillis)) {
      moveToNext();
    }

    return getCurrentBaseUrl();
  }

  @Override public synchronized void onUnknownHostError(HttpUrl url) {
    // Only an error for the URL still in use rotates, so requests that failed against a host
    // already left behind do not skip past the new one.
    if (hasCurrentUrlFailed(url)) {
      moveToNext();
      Breadcrumb.drop("API - UnknownHostError for: " + getCurrentBaseUrl().toString());
    }
  }

  protected List<HttpUrl> getBaseUrls() {
    return baseUrls;
  }

  protected int getCurrentIndex() {
    return baseUrlIndex;
  }

  private synchronized void setUrls(List<String> urls) {
    // When the incoming list matches the installed one, nothing is reset, so a repeated push of
    // the same list keeps the current index and its timer.
    if (hasChanged(urls)) {
      currentUrls = Collections.unmodifiableList(urls);
      baseUrls = Collections.unmodifiableList(toBaseUrls(urls));
      baseUrlIndex = 0;
      lastChangeTimeStamp = SystemClock.elapsedRealtime();
    }
  }

  private boolean isCurrentUrlExpired(long urlRotationTimeout) {
    // Example: changed at 10,000 ms with a 60,000 ms timeout; at 70,000 ms the difference equals
    // the timeout and is not expired, at 70,001 ms it is.
    return SystemClock.elapsedRealtime() - lastChangeTimeStamp > urlRotationTimeout;
  }

  private boolean hasCurrentUrlFailed(HttpUrl url) {
    HttpUrl currentBaseUrl = getCurrentBaseUrl();
    // Compares only scheme and host, the parts toBaseUrl keeps; a null url never counts as the
    // current one.
    return url != null
        && Objects.equal(url.scheme(), currentBaseUrl.scheme())
        && Objects.equal(url.host(), currentBaseUrl.host());
  }

  private HttpUrl getCurrentBaseUrl() {
    return baseUrls.get(baseUrlIndex);
  }

  private void moveToNext() {
    // Wraps to the first entry: with three URLs, index 2 becomes (2 + 1) % 3 = 0; with one URL it
    // stays 0, but the timestamp still restarts.
    baseUrlIndex = (baseUrlIndex + 1) % baseUrls.size();
    lastChangeTimeStamp = SystemClock.elapsedRealtime();
    Breadcrumb.drop("EventType.API - API url changed: " + getCurrentBaseUrl());
  }

  private boolean hasChanged(List<String> urls) {
    // Null currentUrls means nothing is installed yet; otherwise order is ignored, so a reordered
    // list of the same size counts as unchanged.
    return currentUrls == null
        || currentUrls.size() != urls.size()
        || !currentUrls.containsAll(urls);
  }

  private static List<HttpUrl> toBaseUrls(List<String> apiUrls) {
    List<HttpUrl> baseUrls = new ArrayList<>(apiUrls.size());
    for (String apiUrl : apiUrls) {
      baseUrls.add(toBaseUrl(apiUrl));
    }
    return baseUrls;
  }

  private static HttpUrl toBaseUrl(String apiUrl) {
    HttpUrl fullUrl = HttpUrl.parse(apiUrl);
    // Keeps only scheme and host; path, query and port are dropped, so the built URL uses the
    // scheme's default port.
    return new HttpUrl.Builder()
        .scheme(fullUrl.scheme())
        .host(fullUrl.host())
        .build();
  }

  /**
   * Listens to app login/logout events, and switches API URLs accordingly.
   */
  public static class LoggedInUrlMonitor implements Scoped {
    private final AccountStatusProvider accountStatusProvider;
    private final ApiUrlSelector apiUrlSelector;

    @Inject LoggedInUrlMonitor(
        AccountStatusProvider accountStatusProvider,
        ApiUrlSelector apiUrlSelector) {
      this.accountStatusProvider = accountStatusProvider;
      this.apiUrlSelector = apiUrlSelector;
    }

    @Override public void onEnterScope(MortarScope scope) {
      // Ties the account-status subscription to the scope so that it is disposed on exit.
      MortarScopes.disposeOnExit(
          scope,
          accountStatusProvider.latest()
              .compose(OptionalExtensionsKt.mapIfPresentObservable())

              .subscribe(response -> {
                // An absent or empty list leaves the current URLs in place rather than installing
                // a list with nothing for getCurrentBaseUrl to index.
                if (response.api_url_list != null && !response.api_url_list.isEmpty()) {
                  this.apiUrlSelector.setUrls(response.api_url_list);
                }
              }));
    }

    @Override public void onExitScope() {
      // Goes through hasChanged like any update, so if the defaults are already in use, the index
      // and timer are left alone.
      apiUrlSelector.setUrls(apiUrlSelector.defaultUrls);
    }
  }
}
