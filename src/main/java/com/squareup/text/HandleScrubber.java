package com.squareup.text;

/**
 * Keeps a typed social network handle to the characters and length the network allows; a leading
 * '@' is dropped, as the handle is kept without it.
 */
public enum HandleScrubber implements Scrubber {
  TWITTER(15, ""),
  INSTAGRAM(30, ".");

  private final int maxLength;
  private final String extraCharacters;

  HandleScrubber(int maxLength, String extraCharacters) {
    this.maxLength = maxLength;
    this.extraCharacters = extraCharacters;
  }

  @Override public String scrub(String proposed) {
    StringBuilder scrubbed = new StringBuilder(proposed.length());
    for (int i = 0; i < proposed.length() && scrubbed.length() < maxLength; i++) {
      char c = proposed.charAt(i);
      boolean allowed = (c < 128 && Character.isLetterOrDigit(c)) || c == '_'
          || extraCharacters.indexOf(c) >= 0;
      if (allowed) scrubbed.append(c);
    }
    return scrubbed.toString();
  }
}
