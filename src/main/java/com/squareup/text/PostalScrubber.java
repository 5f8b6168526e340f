package com.squareup.text;

import java.util.Locale;

/**
 * Formats a postal code as it is typed: a US ZIP code as five digits with an optional dash and
 * four more ("12345-6789"), a Canadian postal code as "A1A 1A1". Characters that can't go at their
 * place are dropped, and the code stops at its full length.
 */
public abstract class PostalScrubber implements Scrubber {
  public static PostalScrubber forUs() {
    return new PostalScrubber() {
      @Override public String scrub(String proposed) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < proposed.length() && digits.length() < 9; i++) {
          char c = proposed.charAt(i);
          if (Character.isDigit(c)) digits.append(c);
        }
        // The dash shows once a sixth digit is typed, or when typed after the fifth.
        if (digits.length() > 5) {
          digits.insert(5, '-');
        } else if (digits.length() == 5 && proposed.trim().endsWith("-")) {
          digits.append('-');
        }
        return digits.toString();
      }

      @Override public boolean isValid(String code) {
        return PostalCodes.isUsZipCode(code);
      }

      @Override public String shorten(String code) {
        String scrubbed = scrub(code);
        return scrubbed.length() > 5 ? scrubbed.substring(0, 5) : scrubbed;
      }
    };
  }

  public static PostalScrubber forCanada() {
    return new PostalScrubber() {
      @Override public String scrub(String proposed) {
        StringBuilder code = new StringBuilder();
        String upper = proposed.toUpperCase(Locale.US);
        for (int i = 0; i < upper.length() && code.length() < 6; i++) {
          char c = upper.charAt(i);
          // Letters go at the even places, digits at the odd ones: A1A1A1.
          boolean wantLetter = code.length() % 2 == 0;
          if (wantLetter ? (c >= 'A' && c <= 'Z') : Character.isDigit(c)) code.append(c);
        }
        if (code.length() > 3) code.insert(3, ' ');
        return code.toString();
      }

      @Override public boolean isValid(String code) {
        return PostalCodes.isCaPostalCode(code);
      }

      @Override public String shorten(String code) {
        return scrub(code);
      }
    };
  }

  /** Whether {@code code} is a complete postal code of the country. */
  public abstract boolean isValid(String code);

  /** The part of the code that a lookup takes (the five-digit ZIP code of a ZIP+4). */
  public abstract String shorten(String code);
}
