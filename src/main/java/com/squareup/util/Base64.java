/*
 * Every entry point ends in the four-argument encode or in decode(String, int), which leave the
 * alphabet work to java.util.Base64 and add only line wrapping and whitespace removal. Flags are
 * bits tested with &, so they combine with |, and each one changes a separate step.
 */
package com.squareup.util;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Base64 with Android's flags, on plain Java. {@link #DEFAULT} wraps lines at 76 characters
 * with '\n' and ends with one; the flags remove padding, wrapping, or use the URL alphabet.
 */
public final class Base64 {
  public static final int DEFAULT = 0;
  public static final int NO_PADDING = 1;
  public static final int NO_WRAP = 2;
  public static final int CRLF = 4;
  public static final int URL_SAFE = 8;

  private static final int LINE_LENGTH = 76;

  private Base64() {
  }

  public static String encodeToString(byte[] input, int flags) {
    return new String(encode(input, 0, input.length, flags), StandardCharsets.US_ASCII);
  }

  public static String encodeToString(byte[] input, int offset, int length, int flags) {
    return new String(encode(input, offset, length, flags), StandardCharsets.US_ASCII);
  }

  public static byte[] encode(byte[] input, int flags) {
    return encode(input, 0, input.length, flags);
  }

  public static byte[] encode(byte[] input, int offset, int length, int flags) {
    java.util.Base64.Encoder encoder = (flags & URL_SAFE) != 0
        ? java.util.Base64.getUrlEncoder() : java.util.Base64.getEncoder();
    // Without padding, one byte encodes to two characters instead of four; java.util's decoders
    // accept either form.
    if ((flags & NO_PADDING) != 0) encoder = encoder.withoutPadding();
    String encoded = encoder.encodeToString(Arrays.copyOfRange(input, offset, offset + length));
    // Empty output skips wrapping, so empty input gives empty output rather than a lone newline.
    if ((flags & NO_WRAP) != 0 || encoded.isEmpty()) {
      return encoded.getBytes(StandardCharsets.US_ASCII);
    }
    String newline = (flags & CRLF) != 0 ? "\r\n" : "\n";
    StringBuilder wrapped = new StringBuilder();
    // For example, 60 bytes give 80 characters: a 76-character line and a 4-character line, each
    // followed by the newline.
    for (int i = 0; i < encoded.length(); i += LINE_LENGTH) {
      wrapped.append(encoded, i, Math.min(encoded.length(), i + LINE_LENGTH)).append(newline);
    }
    return wrapped.toString().getBytes(StandardCharsets.US_ASCII);
  }

  /** Decodes either alphabet ({@link #URL_SAFE} picks the URL one), ignoring line breaks. */
  public static byte[] decode(String input, int flags) {
    // The java.util decoders reject any character outside the alphabet, so whitespace is removed
    // first; any other stray character still raises IllegalArgumentException.
    String clean = input.replaceAll("[\\r\\n\\s]", "");
    java.util.Base64.Decoder decoder = (flags & URL_SAFE) != 0
        ? java.util.Base64.getUrlDecoder() : java.util.Base64.getDecoder();
    return decoder.decode(clean);
  }

  public static byte[] decode(byte[] input, int flags) {
    return decode(new String(input, StandardCharsets.US_ASCII), flags);
  }
}
