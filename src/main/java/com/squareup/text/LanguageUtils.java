package com.squareup.text;

/** Helpers for text typed in East Asian input methods. */
public final class LanguageUtils {
  private static final char FULLWIDTH_FIRST = '\uFF01';
  private static final char FULLWIDTH_LAST = '\uFF5E';
  private static final char IDEOGRAPHIC_SPACE = '\u3000';
  /** A full-width form in FF01..FF5E is this far above its ASCII character. */
  private static final int FULLWIDTH_OFFSET = 0xFEE0;

  private LanguageUtils() {
  }

  /**
   * Replaces the full-width (wide) forms of ASCII letters, digits, punctuation and the
   * ideographic space with their narrow ASCII characters; other characters are kept.
   */
  public static String wideToNarrow(String text) {
    if (text == null) return null;
    StringBuilder narrow = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c >= FULLWIDTH_FIRST && c <= FULLWIDTH_LAST) {
        narrow.append((char) (c - FULLWIDTH_OFFSET));
      } else if (c == IDEOGRAPHIC_SPACE) {
        narrow.append(' ');
      } else {
        narrow.append(c);
      }
    }
    return narrow.toString();
  }
}
