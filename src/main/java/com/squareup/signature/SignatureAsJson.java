/*
 * Anything that can encode itself as a JSON string; Immutable wraps an already encoded string and
 * returns it unchanged from encode.
 */
package com.squareup.signature;

public interface SignatureAsJson {

  class Immutable implements SignatureAsJson {
    public static SignatureAsJson fromJsonString(String jsonString) {
      return new Immutable(jsonString);
    }

    private final String jsonString;

    private Immutable(String jsonString) {
      this.jsonString = jsonString;
    }

    @Override public String encode() {
      return jsonString;
    }
  }
  String encode();
}
