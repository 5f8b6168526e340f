// Stand-in for com.squareup.moshi.internal.Util: the errors generated adapters throw.
package com.squareup.moshi.internal;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

public final class Util {
  private Util() {
  }

  /** A JSON null for a property that may not be null. */
  public static JsonDataException unexpectedNull(String propertyName, String jsonName, JsonReader reader) {
    return new JsonDataException(describe("Non-null value", propertyName, jsonName)
        + " was null at " + reader.getPath());
  }

  /** A required property that the JSON object did not have. */
  public static JsonDataException missingProperty(String propertyName, String jsonName, JsonReader reader) {
    return new JsonDataException(describe("Required value", propertyName, jsonName)
        + " missing at " + reader.getPath());
  }

  private static String describe(String what, String propertyName, String jsonName) {
    return jsonName.equals(propertyName)
        ? what + " '" + propertyName + "'"
        : what + " '" + propertyName + "' (JSON name '" + jsonName + "')";
  }
}
