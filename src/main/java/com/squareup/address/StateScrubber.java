package com.squareup.address;

import com.squareup.text.Scrubber;
import com.squareup.util.Strings;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Keeps at most the first two characters of a state, upper-cased, with anything
 * that is not an uppercase letter removed.
 */
public class StateScrubber implements Scrubber {
  private final static Pattern NON_UPPERCASE_LETTER = Pattern.compile("[^A-Z]");

  @Override public String scrub(String state) {
    if (state == null) return "";

    // Truncation happens before filtering, so "N.Y." becomes "N", not "NY"; a null state becomes
    // "".
    String shortenedState = (state.length() > 2) ? state.substring(0, 2) : state;

    // Locale.US keeps upper-casing independent of the device locale.
    return Strings.removePattern(shortenedState.toUpperCase(Locale.US), NON_UPPERCASE_LETTER);
  }
}
