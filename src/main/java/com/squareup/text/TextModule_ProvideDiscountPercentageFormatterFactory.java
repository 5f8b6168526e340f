/*
 * Dagger Factory for the @ForPercentage Formatter<Percentage>: each get() forwards the Locale
 * provider to TextModule.provideDiscountPercentageFormatter, wrapped in a static proxy that
 * rejects null.
 */
package com.squareup.text;

import com.squareup.util.Percentage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideDiscountPercentageFormatterFactory
    implements Factory<Formatter<Percentage>> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideDiscountPercentageFormatterFactory(
      Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public Formatter<Percentage> get() {
    // The Locale provider itself is passed on rather than its current value, so nothing is
    // resolved here.
    return provideDiscountPercentageFormatter(localeProvider);
  }

  public static TextModule_ProvideDiscountPercentageFormatterFactory create(
      Provider<Locale> localeProvider) {
    return new TextModule_ProvideDiscountPercentageFormatterFactory(localeProvider);
  }

  /** Proxies {@link TextModule#provideDiscountPercentageFormatter(Provider)}. */
  public static Formatter<Percentage> provideDiscountPercentageFormatter(
      Provider<Locale> localeProvider) {
    // NullPointerException is thrown if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        TextModule.provideDiscountPercentageFormatter(localeProvider));
  }
}
