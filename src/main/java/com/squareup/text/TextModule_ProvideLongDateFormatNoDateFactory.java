/*
 * Dagger Factory for the @LongFormNoDate DateFormat: each get() resolves the current Locale and
 * passes it through a null-checking static proxy to TextModule.provideLongDateFormatNoDate.
 */
package com.squareup.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideLongDateFormatNoDateFactory
    implements Factory<DateFormat> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideLongDateFormatNoDateFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public DateFormat get() {
    // The module builds a new SimpleDateFormat per call, so every get() hands out a distinct
    // instance.
    return provideLongDateFormatNoDate(localeProvider.get());
  }

  public static TextModule_ProvideLongDateFormatNoDateFactory create(
      Provider<Locale> localeProvider) {
    return new TextModule_ProvideLongDateFormatNoDateFactory(localeProvider);
  }

  /** Proxies {@link TextModule#provideLongDateFormatNoDate(Locale)}. */
  public static DateFormat provideLongDateFormatNoDate(Locale locale) {
    // Fails with NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TextModule.provideLongDateFormatNoDate(locale));
  }
}
