/*
 * Converts preference values to JSON strings with Gson and back, substituting a fixed default
 * whenever Gson yields null on the way in.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Uses Gson to serialize a type to a String.
 */
public class GsonPreferenceAdapter<T> implements Preference.Converter<T> {

  private final Gson gson;
  /**
   * A Type rather than a Class lets generic targets such as a List of some element type be
   * deserialized with their type arguments.
   */
  private final Type type;
  private final T defaultValue;

  public GsonPreferenceAdapter(Gson gson, Type type, T defaultValue) {
    this.gson = gson;
    this.type = type;
    this.defaultValue = defaultValue;
  }

  @Override public T deserialize(String serialized) {
    T deserialized = gson.fromJson(serialized, type);
    // Gson returns null for input such as "null" or an empty string, so for example "null" gives
    // defaultValue. Malformed JSON is not caught and propagates as a Gson exception.
    return deserialized == null ? defaultValue : deserialized;
  }

  @Override public String serialize(T value) {
    // A null value serializes to "null", which deserialize then maps back to defaultValue.
    return gson.toJson(value);
  }
}
