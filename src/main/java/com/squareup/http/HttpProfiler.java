package com.squareup.http;

/**
 * Told of each HTTP call: {@link #beforeCall} as it starts, then {@link #afterCall} with its
 * response or {@link #afterError} when it failed. What beforeCall returns is handed to the one
 * that follows.
 */
public interface HttpProfiler<T> {
  T beforeCall();

  void afterCall(CallInformation requestInfo, long elapsedTimeMs, int statusCode, T beforeCallData);

  void afterError(CallInformation requestInfo, Exception exception, long elapsedTimeMs,
      T beforeCallData);

  /** What is known of one call; lengths are in bytes, a missing speleo ID is null. */
  final class CallInformation {
    public final String method;
    public final String protocol;
    public final String baseUrl;
    public final String relativePath;
    public final String contentType;
    public final long requestLength;
    public final long responseLength;
    public final String speleoId;

    public CallInformation(String method, String protocol, String baseUrl, String relativePath,
        String contentType, long requestLength, long responseLength, String speleoId) {
      this.method = method;
      this.protocol = protocol;
      this.baseUrl = baseUrl;
      this.relativePath = relativePath;
      this.contentType = contentType;
      this.requestLength = requestLength;
      this.responseLength = responseLength;
      this.speleoId = speleoId;
    }
  }
}
