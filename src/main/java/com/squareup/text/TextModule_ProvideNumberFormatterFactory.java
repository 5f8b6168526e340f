/*
 * Dagger Factory for the unqualified Formatter<Number>: each get() forwards the Locale provider to
 * TextModule.provideNumberFormatter through a static proxy that forbids null.
 */
package com.squareup.text;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideNumberFormatterFactory
    implements Factory<Formatter<Number>> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideNumberFormatterFactory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public Formatter<Number> get() {
    // The provider is not resolved here; it is passed as is, so the formatter decides when to read
    // the locale.
    return provideNumberFormatter(localeProvider);
  }

  public static TextModule_ProvideNumberFormatterFactory create(Provider<Locale> localeProvider) {
    return new TextModule_ProvideNumberFormatterFactory(localeProvider);
  }

  /** Proxies {@link TextModule#provideNumberFormatter(Provider)}. */
  public static Formatter<Number> provideNumberFormatter(Provider<Locale> localeProvider) {
    // NullPointerException results if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TextModule.provideNumberFormatter(localeProvider));
  }
}
