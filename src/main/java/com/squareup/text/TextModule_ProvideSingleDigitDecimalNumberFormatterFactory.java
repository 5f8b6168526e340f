/*
 * Supplies a Formatter of Number by passing localeProvider itself, not a fetched Locale, to
 * TextModule.provideSingleDigitDecimalNumberFormatter, so this factory never calls get on it.
 * create builds the factory and the static method computes the value directly. A null result from
 * the module method is rejected by checkNotNullFromProvides.
 */
package com.squareup.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideSingleDigitDecimalNumberFormatterFactory
    implements Factory<Formatter<Number>> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideSingleDigitDecimalNumberFormatterFactory(
      Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public Formatter<Number> get() {
    return provideSingleDigitDecimalNumberFormatter(localeProvider);
  }

  public static TextModule_ProvideSingleDigitDecimalNumberFormatterFactory create(
      Provider<Locale> localeProvider) {
    return new TextModule_ProvideSingleDigitDecimalNumberFormatterFactory(localeProvider);
  }

  public static Formatter<Number> provideSingleDigitDecimalNumberFormatter(
      Provider<Locale> localeProvider) {
    return Preconditions.checkNotNullFromProvides(
        TextModule.provideSingleDigitDecimalNumberFormatter(localeProvider));
  }
}
