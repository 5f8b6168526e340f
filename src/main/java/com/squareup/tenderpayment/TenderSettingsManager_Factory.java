/*
 * Supplies TenderSettingsManager instances through Dagger's Factory interface by resolving five
 * dependencies from providers and passing them to the manager's constructor. The static create
 * method wraps the providers in a factory, and get resolves every provider each time it is called
 * before handing the values to newInstance. newInstance builds a manager straight from values that
 * are already resolved, so callers holding concrete dependencies can skip the providers.
 */
package com.squareup.tenderpayment;

import com.squareup.giftcard.GiftCardSettings;
import com.squareup.onlinestore.restrictions.OnlineStoreRestrictions;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TenderSettingsManager_Factory implements Factory<TenderSettingsManager> {
  /**
   * The providers are stored instead of their values, so no dependency is resolved until get runs,
   * and each get call asks every provider again.
   */
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<OnlineStoreRestrictions> onlineStoreRestrictionsProvider;

  private final Provider<TenderSettingsUpdateDelegate> tenderSettingsUpdateDelegateProvider;

  private final Provider<GiftCardSettings> giftCardSettingsProvider;

  public TenderSettingsManager_Factory(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Features> featuresProvider,
      Provider<OnlineStoreRestrictions> onlineStoreRestrictionsProvider,
      Provider<TenderSettingsUpdateDelegate> tenderSettingsUpdateDelegateProvider,
      Provider<GiftCardSettings> giftCardSettingsProvider) {
    this.settingsProvider = settingsProvider;
    this.featuresProvider = featuresProvider;
    this.onlineStoreRestrictionsProvider = onlineStoreRestrictionsProvider;
    this.tenderSettingsUpdateDelegateProvider = tenderSettingsUpdateDelegateProvider;
    this.giftCardSettingsProvider = giftCardSettingsProvider;
  }

  @Override
  public TenderSettingsManager get() {
    // Each get builds a new TenderSettingsManager; whether the five dependencies are shared
    // between calls depends only on what each provider returns.
    return newInstance(
        settingsProvider.get(),
        featuresProvider.get(),
        onlineStoreRestrictionsProvider.get(),
        tenderSettingsUpdateDelegateProvider.get(),
        giftCardSettingsProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved here, so building the factory has no side
   * effects on the dependencies.
   */
  public static TenderSettingsManager_Factory create(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Features> featuresProvider,
      Provider<OnlineStoreRestrictions> onlineStoreRestrictionsProvider,
      Provider<TenderSettingsUpdateDelegate> tenderSettingsUpdateDelegateProvider,
      Provider<GiftCardSettings> giftCardSettingsProvider) {
    return new TenderSettingsManager_Factory(
        settingsProvider,
        featuresProvider,
        onlineStoreRestrictionsProvider,
        tenderSettingsUpdateDelegateProvider,
        giftCardSettingsProvider);
  }

  /**
   * Arguments pass through in the constructor's order; since all five parameter types differ, a
   * reordering would fail to compile rather than mix up dependencies.
   */
  public static TenderSettingsManager newInstance(AccountStatusSettings settings,
      Features features, OnlineStoreRestrictions onlineStoreRestrictions,
      TenderSettingsUpdateDelegate tenderSettingsUpdateDelegate, GiftCardSettings giftCardSettings) {
    return new TenderSettingsManager(
        settings, features, onlineStoreRestrictions, tenderSettingsUpdateDelegate, giftCardSettings);
  }
}
