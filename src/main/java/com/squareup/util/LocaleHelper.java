package com.squareup.util;

import java.util.Locale;

/** Locales written as language and country joined by a dash, e.g. "en-US" or "fr-CA". */
public final class LocaleHelper {
  private static final char DELIMITER = '-';

  private LocaleHelper() {
    throw new AssertionError();
  }

  /** "en-US" for English (United States); the language alone where the locale has no country. */
  public static String getDelimitedStringFromLocale(Locale locale) {
    String country = locale.getCountry();
    return country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + DELIMITER + country;
  }

  /**
   * The locale that {@code delimited} names ("en-US", "en_US" or "en"), or {@code fallback} when it
   * is null or blank.
   */
  public static Locale getLocaleFromDelimitedString(String delimited, Locale fallback) {
    if (delimited == null || delimited.trim().isEmpty()) return fallback;
    String[] parts = delimited.trim().split("[-_]", 3);
    if (parts[0].isEmpty()) return fallback;
    return parts.length == 1 ? new Locale(parts[0]) : new Locale(parts[0], parts[1]);
  }
}
