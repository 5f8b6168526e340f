package com.squareup.text;

/**
 * Cleans up proposed text, e.g. dropping characters a field does not allow or inserting
 * separators; returns the text the field should show.
 */
public interface Scrubber {
  String scrub(String proposed);
}
