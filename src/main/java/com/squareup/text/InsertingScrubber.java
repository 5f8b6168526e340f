package com.squareup.text;

/**
 * A {@link Scrubber} that also sees the field's current, already scrubbed text, so it can tell
 * an insertion from a deletion.
 */
public interface InsertingScrubber {
  String scrub(String current, String proposed);
}
