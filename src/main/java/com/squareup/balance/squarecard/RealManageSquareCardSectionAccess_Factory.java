/*
 * Produces RealManageSquareCardSectionAccess from feature flags, account status settings and a
 * stored balance status source. get resolves the first two immediately but forwards the third as a
 * Provider. As a result, the access object can read the status whenever it needs it, instead of
 * receiving one fixed value at creation. create serves provider-based wiring, and newInstance
 * serves direct construction.
 */
package com.squareup.balance.squarecard;

import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings.StoredBalanceStatus;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealManageSquareCardSectionAccess_Factory implements Factory<RealManageSquareCardSectionAccess> {
  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<StoredBalanceStatus> storedBalanceStatusProvider;

  public RealManageSquareCardSectionAccess_Factory(Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<StoredBalanceStatus> storedBalanceStatusProvider) {
    this.featuresProvider = featuresProvider;
    this.settingsProvider = settingsProvider;
    this.storedBalanceStatusProvider = storedBalanceStatusProvider;
  }

  @Override
  public RealManageSquareCardSectionAccess get() {
    // storedBalanceStatusProvider is passed without calling get because newInstance declares a
    // Provider parameter for it; resolving it here would not match that signature.
    return newInstance(featuresProvider.get(), settingsProvider.get(), storedBalanceStatusProvider);
  }

  public static RealManageSquareCardSectionAccess_Factory create(
      Provider<Features> featuresProvider, Provider<AccountStatusSettings> settingsProvider,
      Provider<StoredBalanceStatus> storedBalanceStatusProvider) {
    return new RealManageSquareCardSectionAccess_Factory(featuresProvider, settingsProvider, storedBalanceStatusProvider);
  }

  public static RealManageSquareCardSectionAccess newInstance(Features features,
      AccountStatusSettings settings,
      Provider<StoredBalanceStatus> storedBalanceStatus) {
    return new RealManageSquareCardSectionAccess(features, settings, storedBalanceStatus);
  }
}
