// Part of the retrofit2 stand-in: a Call that builds its request, runs it through the okhttp3
// call factory and converts the response body.
package retrofit2;

import java.io.IOException;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Unlike Retrofit, this stub does not wrap the response body, so an IOException thrown while
 * reading it during conversion goes straight to the caller.
 */
final class OkHttpCall<T> implements Call<T> {
  private final ServiceMethod<?> serviceMethod;
  private final Object[] args;
  private final okhttp3.Call.Factory callFactory;
  private final Converter<ResponseBody, T> responseConverter;

  private volatile boolean canceled;
  private okhttp3.Call rawCall;
  private boolean executed;

  OkHttpCall(ServiceMethod<?> serviceMethod, Object[] args, okhttp3.Call.Factory callFactory,
      Converter<ResponseBody, ?> responseConverter) {
    this.serviceMethod = serviceMethod;
    this.args = args;
    this.callFactory = callFactory;
    @SuppressWarnings("unchecked")
    Converter<ResponseBody, T> converter = (Converter<ResponseBody, T>) responseConverter;
    this.responseConverter = converter;
  }

  @Override public synchronized Request request() {
    try {
      return rawCall().request();
    } catch (IOException e) {
      throw new RuntimeException("Unable to create request.", e);
    }
  }

  private synchronized okhttp3.Call rawCall() throws IOException {
    if (rawCall == null) rawCall = callFactory.newCall(serviceMethod.toRequest(args));
    return rawCall;
  }

  @Override public Response<T> execute() throws IOException {
    okhttp3.Call call;
    synchronized (this) {
      if (executed) throw new IllegalStateException("Already executed.");
      executed = true;
      call = rawCall();
    }
    if (canceled) call.cancel();
    return parseResponse(call.execute());
  }

  /**
   * Retrofit rejects a null callback at once with a NullPointerException; this stub has no such
   * check, so a null callback fails only when a result or failure is handed to it.
   */
  @Override public void enqueue(final Callback<T> callback) {
    okhttp3.Call call;
    synchronized (this) {
      if (executed) throw new IllegalStateException("Already executed.");
      executed = true;
      try {
        call = rawCall();
      } catch (IOException | RuntimeException e) {
        callback.onFailure(this, e);
        return;
      }
    }
    if (canceled) call.cancel();
    call.enqueue(new okhttp3.Callback() {
      @Override public void onResponse(okhttp3.Call rawCall, okhttp3.Response rawResponse) {
        Response<T> response;
        try {
          response = parseResponse(rawResponse);
        } catch (Throwable e) {
          callback.onFailure(OkHttpCall.this, e);
          return;
        }
        callback.onResponse(OkHttpCall.this, response);
      }

      @Override public void onFailure(okhttp3.Call rawCall, IOException e) {
        callback.onFailure(OkHttpCall.this, e);
      }
    });
  }

  /**
   * A non-2xx response keeps its raw body as the error body; 204 and 205 carry no body; any
   * other is converted.
   */
  Response<T> parseResponse(okhttp3.Response rawResponse) throws IOException {
    ResponseBody rawBody = rawResponse.body();
    // Retrofit gives this body-less copy a placeholder body that reports the original content type
    // and length; this stub sets no body, so raw().body() on the returned response is null.
    okhttp3.Response withoutBody = rawResponse.newBuilder().body(null).build();
    int code = rawResponse.code();
    if (code < 200 || code >= 300) {
      try (ResponseBody closing = rawBody) {
        return Response.error(ResponseBody.create(closing.contentType(), closing.bytes()), withoutBody);
      }
    }
    if (code == 204 || code == 205) {
      rawBody.close();
      return Response.success(null, withoutBody);
    }
    try {
      return Response.success(responseConverter.convert(rawBody), withoutBody);
    } finally {
      rawBody.close();
    }
  }

  @Override public synchronized boolean isExecuted() {
    return executed;
  }

  @Override public void cancel() {
    canceled = true;
    okhttp3.Call call;
    synchronized (this) {
      call = rawCall;
    }
    if (call != null) call.cancel();
  }

  @Override public boolean isCanceled() {
    if (canceled) return true;
    synchronized (this) {
      return rawCall != null && rawCall.isCanceled();
    }
  }

  @Override public OkHttpCall<T> clone() {
    return new OkHttpCall<>(serviceMethod, args, callFactory, responseConverter);
  }
}
