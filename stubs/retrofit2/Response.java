// Stand-in for retrofit2.Response: an HTTP response with its body converted, or its error body.
package retrofit2;

import java.util.Objects;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

public final class Response<T> {
  public static <T> Response<T> success(T body) {
    return success(body, new okhttp3.Response.Builder()
        .code(200)
        .message("OK")
        .protocol(Protocol.HTTP_1_1)
        .request(new Request.Builder().url("http://localhost/").build())
        .build());
  }

  public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
    Objects.requireNonNull(rawResponse, "rawResponse == null");
    if (!rawResponse.isSuccessful()) {
      throw new IllegalArgumentException("rawResponse must be successful response");
    }
    return new Response<>(rawResponse, body, null);
  }

  public static <T> Response<T> error(int code, ResponseBody body) {
    if (code < 400) throw new IllegalArgumentException("code < 400: " + code);
    // Retrofit puts a placeholder body, with the error body's content type and length, on this
    // made-up raw response; in this stub the raw response has no body.
    return error(body, new okhttp3.Response.Builder()
        .code(code)
        .message("Response.error()")
        .protocol(Protocol.HTTP_1_1)
        .request(new Request.Builder().url("http://localhost/").build())
        .build());
  }

  public static <T> Response<T> error(ResponseBody body, okhttp3.Response rawResponse) {
    Objects.requireNonNull(body, "body == null");
    Objects.requireNonNull(rawResponse, "rawResponse == null");
    if (rawResponse.isSuccessful()) {
      throw new IllegalArgumentException("rawResponse should not be successful response");
    }
    return new Response<>(rawResponse, null, body);
  }

  private final okhttp3.Response rawResponse;
  private final T body;
  private final ResponseBody errorBody;

  private Response(okhttp3.Response rawResponse, T body, ResponseBody errorBody) {
    this.rawResponse = rawResponse;
    this.body = body;
    this.errorBody = errorBody;
  }

  public okhttp3.Response raw() {
    return rawResponse;
  }

  public int code() {
    return rawResponse.code();
  }

  public String message() {
    return rawResponse.message();
  }

  public Headers headers() {
    return rawResponse.headers();
  }

  public boolean isSuccessful() {
    return rawResponse.isSuccessful();
  }

  /** The converted body of a successful response; null for an unsuccessful one. */
  public T body() {
    return body;
  }

  /** The raw body of an unsuccessful response; null for a successful one. */
  public ResponseBody errorBody() {
    return errorBody;
  }

  @Override public String toString() {
    return rawResponse.toString();
  }
}
