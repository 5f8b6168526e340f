package com.squareup.util;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.function.Supplier;
import java.util.regex.Pattern;

/** Helpers for strings that may be null. */
public final class Strings {
  public static final Charset UTF_8 = StandardCharsets.UTF_8;
  public static final Charset US_ASCII = StandardCharsets.US_ASCII;

  private static final char NBSP = '\u00A0';
  private static final String SQUARE_PACKAGE = "com.squareup.";

  private Strings() {
  }

  /** True for null and for the empty string. */
  public static boolean isEmpty(CharSequence s) {
    return s == null || s.length() == 0;
  }

  /** True for null, the empty string and strings of whitespace only. */
  public static boolean isBlank(CharSequence s) {
    if (s == null) return true;
    for (int i = 0; i < s.length(); i++) {
      if (!Character.isWhitespace(s.charAt(i))) return false;
    }
    return true;
  }

  /** {@code value}, or {@code defaultValue} when {@code value} is blank. */
  public static String valueOrDefault(String value, String defaultValue) {
    return isBlank(value) ? defaultValue : value;
  }

  /** {@code value}, or what {@code defaultValue} gives when {@code value} is blank. */
  public static String valueOrDefault(String value, Supplier<String> defaultValue) {
    return isBlank(value) ? defaultValue.get() : value;
  }

  /** {@code value}, or the empty string when it is blank. */
  public static String valueOrEmpty(String value) {
    return valueOrDefault(value, "");
  }

  /** The text of {@code value}, or the empty string when it is blank. */
  public static String valueOrEmpty(CharSequence value) {
    return valueOrEmpty(value == null ? null : value.toString());
  }

  /** The empty string for null, otherwise {@code value}. */
  public static String nullToEmpty(String value) {
    return value == null ? "" : value;
  }

  /** Null when {@code value} is blank, otherwise {@code value}. */
  public static String nullIfBlank(String value) {
    return isBlank(value) ? null : value;
  }

  /** {@code value} without leading and trailing whitespace; null stays null. */
  public static String trim(String value) {
    return value == null ? null : value.trim();
  }

  /**
   * {@code value} without leading and trailing whitespace, keeping its spans (the same text
   * as a sub-sequence); null stays null.
   */
  public static CharSequence trim(CharSequence value) {
    if (value == null) return null;
    int start = 0;
    int end = value.length();
    while (start < end && Character.isWhitespace(value.charAt(start))) start++;
    while (end > start && Character.isWhitespace(value.charAt(end - 1))) end--;
    return value.subSequence(start, end);
  }

  /** True when the two texts differ, treating null and blank as the same empty text. */
  public static boolean hasTextDifference(String a, String b) {
    return !valueOrEmpty(a).equals(valueOrEmpty(b));
  }

  /**
   * A short label for a name, as shown on a tile: the initials of its first two words, or the
   * first two characters of a single word, the first one upper case. Empty for a blank name.
   */
  public static String abbreviate(String name) {
    if (isBlank(name)) return "";
    String[] words = name.trim().split("\\s+");
    StringBuilder result = new StringBuilder(2);
    if (words.length == 1) {
      int end = words[0].offsetByCodePoints(0, Math.min(2, words[0].codePointCount(0, words[0].length())));
      result.append(words[0], 0, end);
    } else {
      result.appendCodePoint(words[0].codePointAt(0)).appendCodePoint(words[1].codePointAt(0));
    }
    String abbreviation = result.toString();
    int firstEnd = abbreviation.offsetByCodePoints(0, 1);
    return abbreviation.substring(0, firstEnd).toUpperCase(Locale.getDefault())
        + abbreviation.substring(firstEnd);
  }

  /** Each word starts with an upper-case letter, the rest lower case. Null stays null. */
  public static String forceTitleCase(String value) {
    if (value == null) return null;
    StringBuilder result = new StringBuilder(value.length());
    boolean startOfWord = true;
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (Character.isWhitespace(c)) {
        startOfWord = true;
        result.append(c);
      } else {
        result.append(startOfWord ? Character.toTitleCase(c) : Character.toLowerCase(c));
        startOfWord = false;
      }
    }
    return result.toString();
  }

  /** The elements' string forms joined with {@code separator}. */
  public static String join(Object[] elements, String separator) {
    StringBuilder result = new StringBuilder();
    for (int i = 0; i < elements.length; i++) {
      if (i > 0) result.append(separator);
      result.append(elements[i]);
    }
    return result.toString();
  }

  /** {@code value} repeated {@code count} times, joined with {@code separator}: "?, ?, ?". */
  public static String joinRepeated(String value, String separator, int count) {
    StringBuilder result = new StringBuilder();
    for (int i = 0; i < count; i++) {
      if (i > 0) result.append(separator);
      result.append(value);
    }
    return result.toString();
  }

  /** {@code value} with the "com.squareup." package prefix removed where it starts with it. */
  public static String stripSquarePackage(String value) {
    return value.startsWith(SQUARE_PACKAGE) ? value.substring(SQUARE_PACKAGE.length()) : value;
  }

  /** Only the digits of {@code value}. */
  public static String removeNonDigits(CharSequence value) {
    StringBuilder result = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (Character.isDigit(c)) result.append(c);
    }
    return result.toString();
  }

  /** {@code value} without any whitespace. */
  public static String removeSpaces(CharSequence value) {
    StringBuilder result = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (!Character.isWhitespace(c)) result.append(c);
    }
    return result.toString();
  }

  /** {@code value} with every match of {@code pattern} removed. */
  public static String removePattern(String value, Pattern pattern) {
    return pattern.matcher(value).replaceAll("");
  }

  /** True when {@code value} is not empty and all digits. */
  public static boolean isNumeric(CharSequence value) {
    if (isEmpty(value)) return false;
    for (int i = 0; i < value.length(); i++) {
      if (!Character.isDigit(value.charAt(i))) return false;
    }
    return true;
  }

  /** {@code value} left-padded with {@code padChar} to at least {@code minLength} characters. */
  public static String padStart(String value, int minLength, char padChar) {
    StringBuilder result = new StringBuilder(Math.max(minLength, value.length()));
    for (int i = value.length(); i < minLength; i++) {
      result.append(padChar);
    }
    return result.append(value).toString();
  }

  /** {@code value} ending in {@code separator + suffix}, appended unless already there. */
  public static String ensureSuffix(String value, String separator, String suffix) {
    String ending = separator + suffix;
    return value.endsWith(ending) ? value : value + ending;
  }

  /** {@code value} without a trailing {@code separator + suffix}, when it has one. */
  public static String removeSuffix(String value, String separator, String suffix) {
    String ending = separator + suffix;
    return value.endsWith(ending) ? value.substring(0, value.length() - ending.length()) : value;
  }

  /** True when the last character that is not a space is {@code c}. */
  public static boolean endsWithCharIgnoringSpaces(CharSequence value, char c) {
    for (int i = value.length() - 1; i >= 0; i--) {
      char current = value.charAt(i);
      if (current != ' ') return current == c;
    }
    return false;
  }

  /** {@code value} with every letter replaced by '*', for logs that must not show names. */
  public static String redactAlpha(String value) {
    if (value == null) return null;
    StringBuilder result = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      result.append(Character.isLetter(c) ? '*' : c);
    }
    return result.toString();
  }

  /** Non-breaking spaces replaced by plain spaces. */
  public static String replaceNBSPWithSimpleSpace(String value) {
    return value.replace(NBSP, ' ');
  }

  /** Only the ASCII letters of {@code value}; accented letters lose their accents first. */
  public static String sanitizeTextToAsciiLetters(String value) {
    String decomposed = java.text.Normalizer.normalize(value, java.text.Normalizer.Form.NFD);
    StringBuilder result = new StringBuilder(decomposed.length());
    for (int i = 0; i < decomposed.length(); i++) {
      char c = decomposed.charAt(i);
      if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) result.append(c);
    }
    return result.toString();
  }

  /**
   * {@code value} in ASCII: accented letters lose their accents, and every other character outside
   * ASCII becomes {@code replacement}.
   */
  public static String sanitizeTextToAsciiLetters(String value, String replacement) {
    String decomposed = java.text.Normalizer.normalize(value, java.text.Normalizer.Form.NFD);
    StringBuilder result = new StringBuilder(decomposed.length());
    for (int i = 0; i < decomposed.length(); i++) {
      char c = decomposed.charAt(i);
      if (c < 0x80) {
        result.append(c);
      } else if (Character.getType(c) != Character.NON_SPACING_MARK) {
        result.append(replacement);
      }
    }
    return result.toString();
  }

  /** UTF-8 bytes of {@code value}. */
  public static byte[] getBytes(String value) {
    return value.getBytes(UTF_8);
  }

  /** The string that UTF-8 {@code bytes} encode. */
  public static String getString(byte[] bytes) {
    return new String(bytes, UTF_8);
  }

  /**
   * Lower-case hex of the SHA-1 digest of the UTF-8 text, as {@link BigInteger} prints it: without
   * leading zeros, so its length varies.
   */
  public static String badCreateSHA1Hash(String value) {
    return new BigInteger(1, digest("SHA-1", value)).toString(16);
  }

  /** As {@link #badCreateSHA1Hash}, with MD5. */
  public static String badCreateMD5Hash(String value) {
    return new BigInteger(1, digest("MD5", value)).toString(16);
  }

  /** Lower-case hex of the SHA-256 digest of the UTF-8 text, two digits per byte. */
  public static String createSHA256Hash(String value) {
    byte[] bytes = digest("SHA-256", value);
    StringBuilder result = new StringBuilder(bytes.length * 2);
    for (byte b : bytes) {
      result.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
    }
    return result.toString();
  }

  private static byte[] digest(String algorithm, String value) {
    try {
      return MessageDigest.getInstance(algorithm).digest(getBytes(value));
    } catch (NoSuchAlgorithmException e) {
      throw new AssertionError(e);
    }
  }
}
