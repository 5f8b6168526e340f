/*
 * Profiles HTTP calls by recording each completion or failure as a crash breadcrumb and, unless
 * the call's relative path is an event stream upload endpoint, also logging it as analytics. A
 * successful call yields two events, a ServerRequest timing event and a NetworkRequestEvent, both
 * built from the same call information. A failed call yields one FailedHttpRequestEvent. No
 * per-call state is needed, so beforeCall returns null and the Void token passed back to afterCall
 * and afterError is ignored.
 */
package com.squareup.analytics;

import android.os.SystemClock;

import com.squareup.analytics.event.v1.TimingEvent;
import com.squareup.crash.Breadcrumb;
import com.squareup.http.HttpProfiler;

import dagger.Lazy;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LoggingHttpProfiler implements HttpProfiler<Void> {

  // Calls to the event stream upload endpoints are not reported as analytics events.
  private static final List<String> EXEMPTED_PATHS = Arrays.asList("/1.0/log/eventstream",
      "/2.0/log/eventstream");

  /**
   * Lazy, so Analytics is only resolved on the first analytics.get(), which runs only for calls on
   * non-exempted paths.
   */
  private final Lazy<Analytics> analytics;

  @Inject LoggingHttpProfiler(Lazy<Analytics> analytics) {
    this.analytics = analytics;
  }

  @Override
  public Void beforeCall() {
    // Nothing needed here.
    return null;
  }

  @Override public void afterCall(CallInformation requestInfo, long elapsedTimeMs, int statusCode,
      Void nothing) {
    // LinkedHashMap keeps insertion order, so the breadcrumb lists fields in the order they are
    // put below.
    final Map<String, String> data = new LinkedHashMap<>();

    data.put("path", requestInfo.relativePath);
    data.put("statusCode", Integer.toString(statusCode));
    data.put("baseUrl", requestInfo.baseUrl);
    data.put("requestLength", requestInfo.requestLength + " bytes");
    data.put("elapsedTimeMs", elapsedTimeMs + " ms");
    // A missing speleo id becomes the literal "Not Set", and that same substituted value is sent
    // in both analytics events.
    final String speleoId = (requestInfo.speleoId == null) ? "Not Set" : requestInfo.speleoId;
    data.put("speleoId", speleoId);
    // The breadcrumb is dropped before the exemption check, so event stream upload calls still
    // appear in breadcrumbs.
    Breadcrumb.drop("SERVER_CALL", data);

    if (!shouldSendRequestInfo(requestInfo)) {
      return;
    }

    analytics.get().logEvent(new ServerRequest(
        requestInfo.method,
        requestInfo.relativePath,
        requestInfo.contentType,
        requestInfo.baseUrl,
        requestInfo.requestLength,
        requestInfo.responseLength,
        statusCode,
        elapsedTimeMs,
        speleoId));

    analytics.get().logEvent(new NetworkRequestEvent(
        requestInfo.method,
        requestInfo.relativePath,
        requestInfo.contentType,
        requestInfo.baseUrl,
        requestInfo.requestLength,
        requestInfo.responseLength,
        statusCode,
        elapsedTimeMs,
        speleoId));
  }

  @Override
  public void afterError(CallInformation requestInfo, Exception exception, long elapsedTimeMs,
      Void unused) {
    FailedHttpRequestEvent event =
        new FailedHttpRequestEvent(requestInfo.protocol, requestInfo.relativePath, exception,
            elapsedTimeMs);
    // As in afterCall, the breadcrumb is recorded even for exempted paths.
    Breadcrumb.drop("SERVER_CALL - " + event.asBreadcrumb());
    if (shouldSendRequestInfo(requestInfo)) {
      analytics.get().logEvent(event);
    }
  }

  private static boolean shouldSendRequestInfo(CallInformation requestInfo) {
    // Exact match: any other spelling of the path, including one with extra characters, is not
    // exempted.
    return !EXEMPTED_PATHS.contains(requestInfo.relativePath);
  }

  public static class ServerRequest extends TimingEvent {
    /**
     * Captured when the event object is created, which is right after the call completes.
     */
    final long log_uptime_ms = SystemClock.uptimeMillis();
    final String http_method;
    final String request_uri;
    final String content_type;
    final long request_size;
    final String base_url;
    final long response_size;
    final int response_status;
    final long duration_ms;
    final String speleo_id;

    ServerRequest(String httpMethod, String requestUri, String contentType, String baseUrl,
        long requestSize, long responseSize, int responseStatus, long durationMillis,
        String speleoId) {
      super(RegisterTimingName.SERVER_CALL);
      this.http_method = httpMethod;
      this.request_uri = requestUri;
      this.content_type = contentType;
      this.request_size = requestSize;
      this.base_url = baseUrl;
      this.response_size = responseSize;
      this.response_status = responseStatus;
      this.duration_ms = durationMillis;
      this.speleo_id = speleoId;
    }
  }
}
