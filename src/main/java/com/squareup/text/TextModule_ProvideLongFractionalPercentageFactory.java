package com.squareup.text;

import com.squareup.util.Percentage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class TextModule_ProvideLongFractionalPercentageFactory
    implements Factory<Formatter<Percentage>> {
  private final Provider<Locale> localeProvider;

  public TextModule_ProvideLongFractionalPercentageFactory(
      Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public Formatter<Percentage> get() {
    // The provider is handed over unresolved, so the Locale is not read here.
    return provideLongFractionalPercentage(localeProvider);
  }

  public static TextModule_ProvideLongFractionalPercentageFactory create(
      Provider<Locale> localeProvider) {
    // Equivalent to the constructor; create() just wraps the provider.
    return new TextModule_ProvideLongFractionalPercentageFactory(localeProvider);
  }

  /** Proxies {@link TextModule#provideLongFractionalPercentage(Provider)}. */
  public static Formatter<Percentage> provideLongFractionalPercentage(
      Provider<Locale> localeProvider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        TextModule.provideLongFractionalPercentage(localeProvider));
  }
}
