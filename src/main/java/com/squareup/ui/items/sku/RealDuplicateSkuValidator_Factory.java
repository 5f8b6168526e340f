/*
 * Dagger factory for the duplicate-SKU validator, holding providers for Cogs, the locale,
 * resources and account status settings and resolving them each time a validator is built.
 */
package com.squareup.ui.items.sku;

import com.squareup.cogs.Cogs;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class RealDuplicateSkuValidator_Factory implements Factory<RealDuplicateSkuValidator> {
  private final Provider<Cogs> cogsProvider;
  private final Provider<Locale> localeProvider;
  private final Provider<Res> resProvider;
  private final Provider<AccountStatusSettings> settingsProvider;

  /**
   * Stores the providers only; none is called here, so building the factory requests no
   * dependencies.
   */
  public RealDuplicateSkuValidator_Factory(Provider<Cogs> cogsProvider,
      Provider<Locale> localeProvider, Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    this.cogsProvider = cogsProvider;
    this.localeProvider = localeProvider;
    this.resProvider = resProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RealDuplicateSkuValidator get() {
    // Every call resolves all four providers in order and returns a new validator, so a validator
    // built later may receive a different locale or settings object than an earlier one if the
    // providers start supplying different values.
    return newInstance(cogsProvider.get(), localeProvider.get(), resProvider.get(),
        settingsProvider.get());
  }

  public static RealDuplicateSkuValidator_Factory create(Provider<Cogs> cogsProvider,
      Provider<Locale> localeProvider, Provider<Res> resProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    return new RealDuplicateSkuValidator_Factory(cogsProvider, localeProvider, resProvider,
        settingsProvider);
  }

  public static RealDuplicateSkuValidator newInstance(Cogs cogs, Locale locale, Res res,
      AccountStatusSettings settings) {
    return new RealDuplicateSkuValidator(cogs, locale, res, settings);
  }
}
