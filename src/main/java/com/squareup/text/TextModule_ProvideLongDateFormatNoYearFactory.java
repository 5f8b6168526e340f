/*
 * Dagger Factory for the @LongFormNoYear DateFormat: every get() reads the Locale provider and
 * forwards the value to TextModule.provideLongDateFormatNoYear through a static proxy.
 */
package com.squareup.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideLongDateFormatNoYearFactory
    implements Factory<DateFormat> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideLongDateFormatNoYearFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public DateFormat get() {
    // The locale is read at each get(), so a formatter obtained later picks up a changed locale,
    // while earlier ones keep theirs.
    return provideLongDateFormatNoYear(localeProvider.get());
  }

  public static TextModule_ProvideLongDateFormatNoYearFactory create(
      Provider<Locale> localeProvider) {
    return new TextModule_ProvideLongDateFormatNoYearFactory(localeProvider);
  }

  /** Proxies {@link TextModule#provideLongDateFormatNoYear(Locale)}. */
  public static DateFormat provideLongDateFormatNoYear(Locale locale) {
    // A null result from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(TextModule.provideLongDateFormatNoYear(locale));
  }
}
