// Stand-in for com.squareup.moshi.JsonEncodingException: text that is not well-formed JSON.
package com.squareup.moshi;

import java.io.IOException;

public final class JsonEncodingException extends IOException {
  public JsonEncodingException(String message) {
    super(message);
  }
}
