/*
 * Supplies a Formatter of Percentage by passing localeProvider itself to
 * TextModule.provideShortFractionalPercentage. It does not pass a fetched Locale, so this factory
 * never calls get on the provider. create builds the factory, the static method computes the value
 * directly, and checkNotNullFromProvides rejects a null result.
 */
package com.squareup.text;

import com.squareup.util.Percentage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideShortFractionalPercentageFactory
    implements Factory<Formatter<Percentage>> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideShortFractionalPercentageFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public Formatter<Percentage> get() {
    return provideShortFractionalPercentage(localeProvider);
  }

  public static TextModule_ProvideShortFractionalPercentageFactory create(
      Provider<Locale> localeProvider) {
    return new TextModule_ProvideShortFractionalPercentageFactory(localeProvider);
  }

  public static Formatter<Percentage> provideShortFractionalPercentage(
      Provider<Locale> localeProvider) {
    return Preconditions.checkNotNullFromProvides(
        TextModule.provideShortFractionalPercentage(localeProvider));
  }
}
