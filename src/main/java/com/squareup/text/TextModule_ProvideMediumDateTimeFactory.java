/*
 * Dagger Factory for the @MediumDateTime DateFormat: each get() resolves the Locale and hands it
 * to TextModule.provideMediumDateTime by way of a null-checking proxy.
 */
package com.squareup.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideMediumDateTimeFactory
    implements Factory<DateFormat> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideMediumDateTimeFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public DateFormat get() {
    // The locale is read on each get(), and the module returns a new SimpleDateFormat every time.
    return provideMediumDateTime(localeProvider.get());
  }

  public static TextModule_ProvideMediumDateTimeFactory create(Provider<Locale> localeProvider) {
    return new TextModule_ProvideMediumDateTimeFactory(localeProvider);
  }

  /** Proxies {@link TextModule#provideMediumDateTime(Locale)}. */
  public static DateFormat provideMediumDateTime(Locale locale) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(TextModule.provideMediumDateTime(locale));
  }
}
