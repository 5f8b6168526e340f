/*
 * Builds SwipeChipCardsSettings for Dagger from an AccountStatusProvider and a Features. get asks
 * both providers for a value on every call and hands them to newInstance, which calls the
 * constructor directly. Nothing is cached here, so each get returns a new settings object, though
 * the two dependencies may be shared if their providers return shared instances.
 */
package com.squareup.settings.server;

import com.squareup.accountstatus.AccountStatusProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwipeChipCardsSettings_Factory implements Factory<SwipeChipCardsSettings> {
  private final Provider<AccountStatusProvider> accountStatusProvider;
  private final Provider<Features> featuresProvider;

  public SwipeChipCardsSettings_Factory(Provider<AccountStatusProvider> accountStatusProvider,
      Provider<Features> featuresProvider) {
    this.accountStatusProvider = accountStatusProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public SwipeChipCardsSettings get() {
    return newInstance(accountStatusProvider.get(), featuresProvider.get());
  }

  public static SwipeChipCardsSettings_Factory create(
      Provider<AccountStatusProvider> accountStatusProvider,
      Provider<Features> featuresProvider) {
    // Only stores the providers; nothing is resolved until get.
    return new SwipeChipCardsSettings_Factory(accountStatusProvider, featuresProvider);
  }

  public static SwipeChipCardsSettings newInstance(AccountStatusProvider accountStatusProvider,
      Features features) {
    return new SwipeChipCardsSettings(accountStatusProvider, features);
  }
}
