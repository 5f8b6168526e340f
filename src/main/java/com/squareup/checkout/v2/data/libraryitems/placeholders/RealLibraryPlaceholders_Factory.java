/*
 * Produces RealLibraryPlaceholders objects from four dependencies: feature flags, account status
 * settings, gift card settings and a CatalogIntegrationController. The factory holds only
 * Providers. get() resolves all four each time it runs and passes them to newInstance, which calls
 * the RealLibraryPlaceholders constructor, so every get() yields a new object. create() serves
 * callers that hold providers, and newInstance serves callers that hold resolved values.
 */
package com.squareup.checkout.v2.data.libraryitems.placeholders;

import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.giftcard.GiftCardSettings;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLibraryPlaceholders_Factory implements Factory<RealLibraryPlaceholders> {
  private final Provider<Features> featuresProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<GiftCardSettings> giftCardSettingsProvider;

  private final Provider<CatalogIntegrationController> catalogIntegrationControllerProvider;

  /**
   * This only stores the providers, and none of them is queried until get() runs.
   */
  public RealLibraryPlaceholders_Factory(Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<GiftCardSettings> giftCardSettingsProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    this.featuresProvider = featuresProvider;
    this.settingsProvider = settingsProvider;
    this.giftCardSettingsProvider = giftCardSettingsProvider;
    this.catalogIntegrationControllerProvider = catalogIntegrationControllerProvider;
  }

  @Override
  public RealLibraryPlaceholders get() {
    // Providers are resolved left to right in constructor order. If any of them throws, no
    // instance is built.
    return newInstance(featuresProvider.get(), settingsProvider.get(), giftCardSettingsProvider.get(), catalogIntegrationControllerProvider.get());
  }

  public static RealLibraryPlaceholders_Factory create(Provider<Features> featuresProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<GiftCardSettings> giftCardSettingsProvider,
      Provider<CatalogIntegrationController> catalogIntegrationControllerProvider) {
    return new RealLibraryPlaceholders_Factory(featuresProvider, settingsProvider, giftCardSettingsProvider, catalogIntegrationControllerProvider);
  }

  /**
   * Arguments go straight to the constructor unchecked, so a null passed here reaches it
   * unchanged.
   */
  public static RealLibraryPlaceholders newInstance(Features features,
      AccountStatusSettings settings, GiftCardSettings giftCardSettings,
      CatalogIntegrationController catalogIntegrationController) {
    return new RealLibraryPlaceholders(features, settings, giftCardSettings, catalogIntegrationController);
  }
}
