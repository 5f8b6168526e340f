/*
 * Supplies a DateFormat by reading a Locale from localeProvider on each get and passing it to
 * TextModule.provideShortDateFormatShortYear. The static create and provide methods let callers
 * build the factory or compute the value directly, and checkNotNullFromProvides rejects a null
 * result from the module method.
 */
package com.squareup.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideShortDateFormatShortYearFactory implements Factory<DateFormat> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideShortDateFormatShortYearFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public DateFormat get() {
    return provideShortDateFormatShortYear(localeProvider.get());
  }

  public static TextModule_ProvideShortDateFormatShortYearFactory create(
      Provider<Locale> localeProvider) {
    return new TextModule_ProvideShortDateFormatShortYearFactory(localeProvider);
  }

  public static DateFormat provideShortDateFormatShortYear(Locale locale) {
    return Preconditions.checkNotNullFromProvides(
        TextModule.provideShortDateFormatShortYear(locale));
  }
}
