/*
 * Dagger Factory for the @MediumFormNoYear DateFormat: each get() resolves the Locale and passes
 * it to TextModule.provideMediumDateFormatNoYear through a static proxy that enforces non-null.
 */
package com.squareup.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideMediumDateFormatNoYearFactory
    implements Factory<DateFormat> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideMediumDateFormatNoYearFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public DateFormat get() {
    // Every call reads the locale afresh and receives a new SimpleDateFormat from the module.
    return provideMediumDateFormatNoYear(localeProvider.get());
  }

  public static TextModule_ProvideMediumDateFormatNoYearFactory create(
      Provider<Locale> localeProvider) {
    return new TextModule_ProvideMediumDateFormatNoYearFactory(localeProvider);
  }

  /** Proxies {@link TextModule#provideMediumDateFormatNoYear(Locale)}. */
  public static DateFormat provideMediumDateFormatNoYear(Locale locale) {
    // Throws NullPointerException if the module produces null.
    return Preconditions.checkNotNullFromProvides(
        TextModule.provideMediumDateFormatNoYear(locale));
  }
}
