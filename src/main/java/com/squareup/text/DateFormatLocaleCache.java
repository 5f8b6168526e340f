package com.squareup.text;

import java.text.DateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import javax.inject.Provider;

/**
 * Builds a date format per locale once and keeps it per thread, since a {@link DateFormat} is not
 * safe to share between threads. The locale is read from the provider on every call.
 */
public final class DateFormatLocaleCache {
  private final Provider<Locale> localeProvider;
  private final Function<Locale, DateFormat> factory;
  private final ThreadLocal<Map<Locale, DateFormat>> formats =
      ThreadLocal.withInitial(HashMap::new);

  public DateFormatLocaleCache(Provider<Locale> localeProvider,
      Function<Locale, DateFormat> factory) {
    this.localeProvider = localeProvider;
    this.factory = factory;
  }

  /** The calling thread's format for the current locale. */
  public DateFormat getThreadLocalDateFormat() {
    return formats.get().computeIfAbsent(localeProvider.get(), factory);
  }
}
