/*
 * Dagger Factory for DateFormatLocaleCache: each get() forwards the Locale provider to
 * TextModule.provideShortDateFormatLocaleCacheNoYear, which wraps it with a function producing
 * year-free short date formats.
 */
package com.squareup.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideShortDateFormatLocaleCacheNoYearFactory
    implements Factory<DateFormatLocaleCache> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideShortDateFormatLocaleCacheNoYearFactory(
      Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public DateFormatLocaleCache get() {
    // The module builds a new cache on each call, so two get() calls on this factory yield two
    // distinct caches.
    return provideShortDateFormatLocaleCacheNoYear(localeProvider);
  }

  public static TextModule_ProvideShortDateFormatLocaleCacheNoYearFactory create(
      Provider<Locale> localeProvider) {
    return new TextModule_ProvideShortDateFormatLocaleCacheNoYearFactory(localeProvider);
  }

  /** Proxies {@link TextModule#provideShortDateFormatLocaleCacheNoYear(Provider)}. */
  public static DateFormatLocaleCache provideShortDateFormatLocaleCacheNoYear(
      Provider<Locale> localeProvider) {
    // A null cache from the module makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        TextModule.provideShortDateFormatLocaleCacheNoYear(localeProvider));
  }
}
