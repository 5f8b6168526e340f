/*
 * Dagger factory for VoidCompSettings. It holds one provider per constructor dependency and builds
 * a new settings object on every get. Features and both caches are resolved when get runs. The
 * open-tickets settings and the saved-carts flag are passed on as providers, so VoidCompSettings
 * reads their values only when it asks for them.
 */
package com.squareup.tickets.voidcomp;

import com.squareup.settings.server.Features;
import com.squareup.tickets.OpenTicketsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoidCompSettings_Factory implements Factory<VoidCompSettings> {
  private final Provider<Features> featuresProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<Boolean> openTicketsAsSavedCartsProvider;

  private final Provider<CompDiscountsCache> compDiscountsCacheProvider;

  private final Provider<VoidReasonsCache> voidReasonsCacheProvider;

  public VoidCompSettings_Factory(Provider<Features> featuresProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<Boolean> openTicketsAsSavedCartsProvider,
      Provider<CompDiscountsCache> compDiscountsCacheProvider,
      Provider<VoidReasonsCache> voidReasonsCacheProvider) {
    this.featuresProvider = featuresProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.openTicketsAsSavedCartsProvider = openTicketsAsSavedCartsProvider;
    this.compDiscountsCacheProvider = compDiscountsCacheProvider;
    this.voidReasonsCacheProvider = voidReasonsCacheProvider;
  }

  @Override
  public VoidCompSettings get() {
    // Only features and the two caches are resolved here with get(); the two Provider arguments
    // are forwarded unresolved.
    return newInstance(
        featuresProvider.get(),
        openTicketsSettingsProvider,
        openTicketsAsSavedCartsProvider,
        compDiscountsCacheProvider.get(),
        voidReasonsCacheProvider.get());
  }

  /**
   * Wraps the given providers without resolving any of them; nothing is read until get is called.
   */
  public static VoidCompSettings_Factory create(Provider<Features> featuresProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<Boolean> openTicketsAsSavedCartsProvider,
      Provider<CompDiscountsCache> compDiscountsCacheProvider,
      Provider<VoidReasonsCache> voidReasonsCacheProvider) {
    return new VoidCompSettings_Factory(featuresProvider, openTicketsSettingsProvider,
        openTicketsAsSavedCartsProvider, compDiscountsCacheProvider, voidReasonsCacheProvider);
  }

  /**
   * Builds the settings directly from already-resolved values plus the two providers, bypassing
   * this factory's own providers. The argument order matches the VoidCompSettings constructor.
   */
  public static VoidCompSettings newInstance(Features features,
      Provider<OpenTicketsSettings> openTicketsSettings,
      Provider<Boolean> openTicketsAsSavedCarts, CompDiscountsCache compDiscountsCache,
      VoidReasonsCache voidReasonsCache) {
    return new VoidCompSettings(features, openTicketsSettings, openTicketsAsSavedCarts,
        compDiscountsCache, voidReasonsCache);
  }
}
