/*
 * Exposes the TextAboveImageSplashScreenConfig made by the singleton InvoicesSplashScreenModule to
 * Dagger. get() fetches a CountryCodeGuesser from its provider and forwards it to the module's
 * provide method. The static wrapper passes the module's result through
 * Preconditions.checkNotNullFromProvides, so a null config fails at once with a
 * NullPointerException instead of reaching the places where it is injected.
 */
package com.squareup.invoices.loggedout;

import com.squareup.location.CountryCodeGuesser;
import com.squareup.splash.TextAboveImageSplashScreenConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvoicesSplashScreenModule_ProvideTextAboveSplashScreenConfigFactory implements Factory<TextAboveImageSplashScreenConfig> {
  private final Provider<CountryCodeGuesser> countryCodeGuesserProvider;

  public InvoicesSplashScreenModule_ProvideTextAboveSplashScreenConfigFactory(Provider<CountryCodeGuesser> countryCodeGuesserProvider) {
    this.countryCodeGuesserProvider = countryCodeGuesserProvider;
  }

  @Override
  public TextAboveImageSplashScreenConfig get() {
    // The module is called afresh on each get(), so this factory caches no config.
    return provideTextAboveSplashScreenConfig(countryCodeGuesserProvider.get());
  }

  public static InvoicesSplashScreenModule_ProvideTextAboveSplashScreenConfigFactory create(
      Provider<CountryCodeGuesser> countryCodeGuesserProvider) {
    return new InvoicesSplashScreenModule_ProvideTextAboveSplashScreenConfigFactory(countryCodeGuesserProvider);
  }

  public static TextAboveImageSplashScreenConfig provideTextAboveSplashScreenConfig(
      CountryCodeGuesser countryCodeGuesser) {
    return Preconditions.checkNotNullFromProvides(InvoicesSplashScreenModule.INSTANCE.provideTextAboveSplashScreenConfig(countryCodeGuesser));
  }
}
