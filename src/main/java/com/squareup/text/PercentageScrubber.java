package com.squareup.text;

import java.text.DecimalFormatSymbols;
import java.util.Locale;
import javax.inject.Provider;

/**
 * Keeps typed text a percentage in the current locale: digits with at most one decimal separator
 * and at most {@code precision} digits after it (no separator when the precision is 0).
 */
public class PercentageScrubber implements Scrubber {
  private final int precision;
  private final Provider<Locale> localeProvider;

  public PercentageScrubber(int precision, Provider<Locale> localeProvider) {
    this.precision = precision;
    this.localeProvider = localeProvider;
  }

  @Override public String scrub(String proposed) {
    char separator = DecimalFormatSymbols.getInstance(localeProvider.get()).getDecimalSeparator();
    StringBuilder result = new StringBuilder();
    int separatorAt = -1;
    for (int i = 0; i < proposed.length(); i++) {
      char c = proposed.charAt(i);
      if (c >= '0' && c <= '9') {
        if (separatorAt >= 0 && result.length() - separatorAt > precision) continue;
        result.append(c);
      } else if (c == separator && separatorAt < 0 && precision > 0) {
        if (result.length() == 0) result.append('0');
        separatorAt = result.length();
        result.append(c);
      }
    }
    return result.toString();
  }
}
