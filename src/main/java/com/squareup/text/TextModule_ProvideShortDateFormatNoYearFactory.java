/*
 * Dagger Factory for the @ShortFormNoYear DateFormat: each get() obtains a DateFormatLocaleCache
 * from its provider and lets TextModule take the DateFormat from that cache.
 */
package com.squareup.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

import javax.inject.Provider;

public final class TextModule_ProvideShortDateFormatNoYearFactory
    implements Factory<DateFormat> {
  private final Provider<DateFormatLocaleCache> cacheProvider;

  public TextModule_ProvideShortDateFormatNoYearFactory(
      Provider<DateFormatLocaleCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public DateFormat get() {
    // The cache is requested from its provider on every get() before its DateFormat is read.
    return provideShortDateFormatNoYear(cacheProvider.get());
  }

  public static TextModule_ProvideShortDateFormatNoYearFactory create(
      Provider<DateFormatLocaleCache> cacheProvider) {
    return new TextModule_ProvideShortDateFormatNoYearFactory(cacheProvider);
  }

  /** Proxies {@link TextModule#provideShortDateFormatNoYear(DateFormatLocaleCache)}. */
  public static DateFormat provideShortDateFormatNoYear(DateFormatLocaleCache cache) {
    // If the cache yields null, NullPointerException is thrown here rather than null reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(TextModule.provideShortDateFormatNoYear(cache));
  }
}
