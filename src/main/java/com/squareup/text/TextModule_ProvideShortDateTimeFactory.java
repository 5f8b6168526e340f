/*
 * Supplies a DateFormat by reading a Locale from localeProvider on each get and handing it to
 * TextModule.provideShortDateTime. The static create and provide methods let callers build the
 * factory or compute the value directly, and a null result is rejected.
 */
package com.squareup.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideShortDateTimeFactory implements Factory<DateFormat> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideShortDateTimeFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public DateFormat get() {
    return provideShortDateTime(localeProvider.get());
  }

  public static TextModule_ProvideShortDateTimeFactory create(Provider<Locale> localeProvider) {
    return new TextModule_ProvideShortDateTimeFactory(localeProvider);
  }

  public static DateFormat provideShortDateTime(Locale locale) {
    return Preconditions.checkNotNullFromProvides(TextModule.provideShortDateTime(locale));
  }
}
