// Stand-in for retrofit2.HttpException: a response with a non-2xx code where only a body was asked for.
package retrofit2;

import java.util.Objects;

public class HttpException extends RuntimeException {
  private final int code;
  private final String message;
  private final transient Response<?> response;

  public HttpException(Response<?> response) {
    super("HTTP " + Objects.requireNonNull(response, "response == null").code() + " " + response.message());
    this.code = response.code();
    this.message = response.message();
    this.response = response;
  }

  public int code() {
    return code;
  }

  public String message() {
    return message;
  }

  public Response<?> response() {
    return response;
  }
}
