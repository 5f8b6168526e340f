package com.squareup.text;

/** Keeps a typed Facebook page address free of whitespace, which no address may hold. */
public class FacebookScrubber implements Scrubber {
  @Override public String scrub(String proposed) {
    StringBuilder scrubbed = new StringBuilder(proposed.length());
    for (int i = 0; i < proposed.length(); i++) {
      char c = proposed.charAt(i);
      if (!Character.isWhitespace(c)) scrubbed.append(c);
    }
    return scrubbed.toString();
  }
}
