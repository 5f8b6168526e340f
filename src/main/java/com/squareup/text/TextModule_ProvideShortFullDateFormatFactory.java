/*
 * Supplies a threeten DateTimeFormatter by reading a Locale from localeProvider on each get and
 * handing it to TextModule.provideShortFullDateFormat. The static create and provide methods build
 * the factory or compute the value directly, and a null result from the module is rejected.
 */
package com.squareup.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

import org.threeten.bp.format.DateTimeFormatter;

public final class TextModule_ProvideShortFullDateFormatFactory
    implements Factory<DateTimeFormatter> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideShortFullDateFormatFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public DateTimeFormatter get() {
    return provideShortFullDateFormat(localeProvider.get());
  }

  public static TextModule_ProvideShortFullDateFormatFactory create(
      Provider<Locale> localeProvider) {
    return new TextModule_ProvideShortFullDateFormatFactory(localeProvider);
  }

  public static DateTimeFormatter provideShortFullDateFormat(Locale locale) {
    return Preconditions.checkNotNullFromProvides(TextModule.provideShortFullDateFormat(locale));
  }
}
