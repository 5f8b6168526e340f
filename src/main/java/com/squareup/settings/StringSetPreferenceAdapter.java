package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.google.gson.Gson;
import com.squareup.gson.SimpleGson;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * A Gson based adapter which will serialize and deserialize a Set<String> to a JSON String.
 * <p>
 * Example output {@code ["one","two"] }
 */
public class StringSetPreferenceAdapter implements Preference.Converter<Set<String>> {

  private final Gson gson;

  @Inject
  public StringSetPreferenceAdapter(@SimpleGson Gson gson) {
    this.gson = gson;
  }

  @Override public Set<String> deserialize(String value) {
    // LinkedHashSet keeps the stored array order and drops duplicates.
    Set<String> deserializedSet = new LinkedHashSet<>();
    String[] stringArray = gson.fromJson(value, String[].class);
    // Gson yields null for empty input, which becomes an empty set.
    if (stringArray != null) {
      Collections.addAll(deserializedSet, stringArray);
    }
    return deserializedSet;
  }

  @Override public String serialize(Set<String> value) {
    // Written as a JSON array, which matches the String[] read back in deserialize.
    Object[] array = value.toArray();
    return gson.toJson(array);
  }
}
