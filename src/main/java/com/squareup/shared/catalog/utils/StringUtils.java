package com.squareup.shared.catalog.utils;

/** Text helpers of the shared catalog code. */
public final class StringUtils {
  private StringUtils() {
  }

  /** True for null, empty, or only whitespace. */
  public static boolean isBlank(CharSequence text) {
    if (text == null) return true;
    for (int i = 0; i < text.length(); i++) {
      if (!Character.isWhitespace(text.charAt(i))) return false;
    }
    return true;
  }

  /** The elements from {@code start} up to {@code end} (exclusive), with {@code separator} between. */
  public static String join(Object[] elements, String separator, int start, int end) {
    StringBuilder builder = new StringBuilder();
    for (int i = start; i < end; i++) {
      if (i > start) builder.append(separator);
      if (elements[i] != null) builder.append(elements[i]);
    }
    return builder.toString();
  }
}
