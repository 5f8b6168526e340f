/*
 * Dagger Factory for the @LongFormWithYear DateFormat: each get() resolves the Locale and
 * delegates to TextModule.provideLongDateFormatWithYear via a static proxy that forbids null.
 */
package com.squareup.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideLongDateFormatWithYearFactory
    implements Factory<DateFormat> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideLongDateFormatWithYearFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public DateFormat get() {
    // Resolves the provider per call; this factory keeps no formatter between calls.
    return provideLongDateFormatWithYear(localeProvider.get());
  }

  public static TextModule_ProvideLongDateFormatWithYearFactory create(
      Provider<Locale> localeProvider) {
    return new TextModule_ProvideLongDateFormatWithYearFactory(localeProvider);
  }

  /** Proxies {@link TextModule#provideLongDateFormatWithYear(Locale)}. */
  public static DateFormat provideLongDateFormatWithYear(Locale locale) {
    // checkNotNullFromProvides raises NullPointerException should the module return null.
    return Preconditions.checkNotNullFromProvides(
        TextModule.provideLongDateFormatWithYear(locale));
  }
}
