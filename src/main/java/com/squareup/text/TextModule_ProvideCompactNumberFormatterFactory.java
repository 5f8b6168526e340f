/*
 * Dagger Factory for the @CompactNumber Formatter<Number>: each get() calls
 * TextModule.provideCompactNumberFormatter through a static proxy that also rejects a null result.
 */
package com.squareup.text;

import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideCompactNumberFormatterFactory
    implements Factory<Formatter<Number>> {
  private final Provider<Locale> localeProvider;

  private final Provider<Res> resProvider;

  public TextModule_ProvideCompactNumberFormatterFactory(
      Provider<Locale> localeProvider, Provider<Res> resProvider) {
    this.localeProvider = localeProvider;
    this.resProvider = resProvider;
  }

  @Override
  public Formatter<Number> get() {
    // The Res is resolved from its provider on every get(), while the Locale provider is forwarded
    // unresolved for the formatter to use.
    return provideCompactNumberFormatter(localeProvider, resProvider.get());
  }

  public static TextModule_ProvideCompactNumberFormatterFactory create(
      Provider<Locale> localeProvider, Provider<Res> resProvider) {
    // Equivalent to the constructor; neither provider is read until get().
    return new TextModule_ProvideCompactNumberFormatterFactory(localeProvider, resProvider);
  }

  /** Proxies {@link TextModule#provideCompactNumberFormatter(Provider, Res)}. */
  public static Formatter<Number> provideCompactNumberFormatter(
      Provider<Locale> localeProvider, Res res) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        TextModule.provideCompactNumberFormatter(localeProvider, res));
  }
}
