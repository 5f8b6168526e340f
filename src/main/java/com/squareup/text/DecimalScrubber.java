package com.squareup.text;

import com.squareup.quantity.BigDecimalFormatter;

/**
 * Keeps typed text a decimal number as the formatter writes it: digits and one decimal separator,
 * with no more fraction digits than the formatter keeps (none and no separator when it keeps
 * none), and no leading zeros before the integer part.
 */
public class DecimalScrubber implements Scrubber {
  private final BigDecimalFormatter formatter;

  public DecimalScrubber(BigDecimalFormatter formatter) {
    this.formatter = formatter;
  }

  @Override public String scrub(String proposed) {
    char separator = formatter.getDecimalSeparator();
    int maxFractionDigits = formatter.getMaxFractionDigits();
    StringBuilder integer = new StringBuilder();
    StringBuilder fraction = new StringBuilder();
    boolean separatorSeen = false;
    for (int i = 0; i < proposed.length(); i++) {
      char c = proposed.charAt(i);
      if (c == separator && !separatorSeen) {
        separatorSeen = true;
      } else if (c >= '0' && c <= '9') {
        if (!separatorSeen) {
          if (!(c == '0' && integer.length() == 1 && integer.charAt(0) == '0')) {
            if (integer.length() == 1 && integer.charAt(0) == '0') integer.setLength(0);
            integer.append(c);
          }
        } else if (fraction.length() < maxFractionDigits) {
          fraction.append(c);
        }
      }
    }
    if (!separatorSeen || maxFractionDigits == 0) return integer.toString();
    if (integer.length() == 0) integer.append('0');
    return integer.toString() + separator + fraction;
  }
}
