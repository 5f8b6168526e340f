package com.squareup.text;

/** Drops the whitespace a text begins with; the rest stays as typed. */
public class TrimLeadingSpacesScrubber implements Scrubber {
  @Override public String scrub(String proposed) {
    int start = 0;
    while (start < proposed.length() && Character.isWhitespace(proposed.charAt(start))) {
      start++;
    }
    return proposed.substring(start);
  }
}
