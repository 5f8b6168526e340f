/*
 * Shapes any input as a taxpayer identification number. It keeps only the digits, inserts hyphens
 * at fixed positions set by the three factories, and cuts the result to nine digits plus those
 * hyphens. scrub applies the same format.
 */
package com.squareup.text;

import com.squareup.util.Strings;

/** Formats strings as taxpayer identification numbers */
public class TinFormatter implements Scrubber {
  private final int[] hyphenLocations;

  private TinFormatter(int... hyphenLocations) {
    this.hyphenLocations = hyphenLocations;
  }

  @Override public String scrub(String proposed) {
    return format(proposed);
  }

  public static TinFormatter createSinFormatter() {
    return new TinFormatter(3, 7); // SIN: NNN-NNN-NNN
  }

  public static TinFormatter createSsnFormatter() {
    return new TinFormatter(3, 6); // SSN: NNN-NN-NNNN
  }

  public static TinFormatter createEinFormatter() {
    return new TinFormatter(2); // EIN: NN-NNNNNNN
  }

  public String format(String unformatted) {
    StringBuilder formatted = new StringBuilder(Strings.removeNonDigits(unformatted));

    // Positions count in the growing string, after earlier hyphens, and a hyphen needs a digit
    // after it: SSN 1234567890 becomes 123-45-67890, cut to 11 chars as 123-45-6789.
    for (int hyphenLocation : hyphenLocations) {
      if (formatted.length() > hyphenLocation) {
        formatted.insert(hyphenLocation, "-");
      }
    }
    // Limit to nine digits plus the hyphens.
    formatted.setLength(Math.min(formatted.length(), hyphenLocations.length + 9));

    return formatted.toString();
  }
}
