/*
 * Supplies EstimateValidator objects from account status settings, a Money formatter, resources
 * and feature flags. get() resolves each of the four stored providers and passes the values to
 * newInstance, which calls the validator constructor in that order.
 */
package com.squareup.estimates.edit;

import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EstimateValidator_Factory implements Factory<EstimateValidator> {
  private final Provider<AccountStatusSettings> settingsProvider;

  /**
   * The provider type keeps the generic Formatter<Money>, so only a formatter bound for Money can
   * be supplied here.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  public EstimateValidator_Factory(Provider<AccountStatusSettings> settingsProvider,
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider) {
    this.settingsProvider = settingsProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public EstimateValidator get() {
    // All four providers are resolved on every call, in parameter order, so each validator gets
    // the values the providers return at the time it is built.
    return newInstance(settingsProvider.get(), moneyFormatterProvider.get(), resProvider.get(), featuresProvider.get());
  }

  public static EstimateValidator_Factory create(Provider<AccountStatusSettings> settingsProvider,
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<Res> resProvider,
      Provider<Features> featuresProvider) {
    return new EstimateValidator_Factory(settingsProvider, moneyFormatterProvider, resProvider, featuresProvider);
  }

  public static EstimateValidator newInstance(AccountStatusSettings settings,
      Formatter<Money> moneyFormatter, Res res, Features features) {
    return new EstimateValidator(settings, moneyFormatter, res, features);
  }
}
