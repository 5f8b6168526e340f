/*
 * Dagger Factory for the unqualified Formatter<Percentage>: each get() passes the Locale provider
 * to TextModule.providePercentageFormatter, and a static proxy checks the result for null.
 */
package com.squareup.text;

import com.squareup.util.Percentage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvidePercentageFormatterFactory
    implements Factory<Formatter<Percentage>> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvidePercentageFormatterFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public Formatter<Percentage> get() {
    // The provider goes through unresolved, and each get() creates a new formatter because the
    // module constructs one per call.
    return providePercentageFormatter(localeProvider);
  }

  public static TextModule_ProvidePercentageFormatterFactory create(
      Provider<Locale> localeProvider) {
    return new TextModule_ProvidePercentageFormatterFactory(localeProvider);
  }

  /** Proxies {@link TextModule#providePercentageFormatter(Provider)}. */
  public static Formatter<Percentage> providePercentageFormatter(
      Provider<Locale> localeProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(
        TextModule.providePercentageFormatter(localeProvider));
  }
}
