// Stand-in for com.squareup.moshi.JsonDataException: JSON that is well formed but not what the
// adapter expected.
package com.squareup.moshi;

public final class JsonDataException extends RuntimeException {
  public JsonDataException() {
  }

  public JsonDataException(String message) {
    super(message);
  }

  public JsonDataException(Throwable cause) {
    super(cause);
  }

  public JsonDataException(String message, Throwable cause) {
    super(message, cause);
  }
}
