/*
 * Builds text by copying a pattern and replacing each {key} with the value given through put. put
 * stores values by key, and a repeated key replaces the earlier value. After substituting, format
 * checks that every stored key was used.
 */
package com.squareup.shared.catalog.utils;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Fills the {name} placeholders of a pattern. Every placeholder needs a value, and every value a
 * placeholder; either fault throws IllegalArgumentException on format.
 */
public final class PhraseLite {
  private final String pattern;
  private final Map<String, CharSequence> values = new LinkedHashMap<>();

  private PhraseLite(String pattern) {
    this.pattern = pattern;
  }

  public static PhraseLite from(String pattern) {
    return new PhraseLite(pattern);
  }

  public PhraseLite put(String key, CharSequence value) {
    if (value == null) {
      throw new IllegalArgumentException("Null value for '" + key + "'");
    }
    values.put(key, value);
    return this;
  }

  public CharSequence format() {
    StringBuilder out = new StringBuilder();
    Set<String> used = new HashSet<>();
    int i = 0;
    while (i < pattern.length()) {
      char c = pattern.charAt(i);
      if (c == '{') {
        // The key runs to the first '}' after the brace, so "{a{b}" looks up the key "a{b" and
        // "{}" looks up the empty key. A lone '}' outside a placeholder is copied as text.
        int end = pattern.indexOf('}', i);
        if (end < 0) {
          throw new IllegalArgumentException("Unclosed placeholder in: " + pattern);
        }
        String key = pattern.substring(i + 1, end);
        CharSequence value = values.get(key);
        if (value == null) {
          throw new IllegalArgumentException("Missing value for '" + key + "'");
        }
        out.append(value);
        used.add(key);
        i = end + 1;
      } else {
        out.append(c);
        i++;
      }
    }
    // This check runs only after the whole pattern is copied. format leaves the stored values
    // untouched, so it may be called again.
    for (String key : values.keySet()) {
      if (!used.contains(key)) {
        throw new IllegalArgumentException("Unused key '" + key + "' for: " + pattern);
      }
    }
    return out.toString();
  }
}
