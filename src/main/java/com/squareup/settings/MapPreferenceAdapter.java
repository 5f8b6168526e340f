/*
 * Converts Map preference values to and from JSON text with the supplied Gson, so a whole map can
 * be stored as one string preference.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

public class MapPreferenceAdapter<K, V> implements Preference.Converter<Map<K, V>> {

  private final Gson gson;

  public MapPreferenceAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override public Map<K, V> deserialize(String map) {
    Type type = new TypeToken<Map<K, V>>() {
    }.getType();
    Map<K, V> deserialized = gson.fromJson(map, type);
    // Gson returns null for null input; that case becomes an immutable empty map, so callers never
    // get null but cannot add to that result.
    return deserialized == null ? Collections.<K, V>emptyMap() : deserialized;
  }

  @Override public String serialize(Map<K, V> map) {
    return gson.toJson(map, new TypeToken<Map<K, V>>() {
    }.getType());
  }
}
