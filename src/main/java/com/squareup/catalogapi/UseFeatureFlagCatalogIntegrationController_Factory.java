/*
 * Dagger factory that supplies UseFeatureFlagCatalogIntegrationController from a single Features
 * provider. create() only wraps the provider. Each get() reads the provider and hands the Features
 * value to newInstance, which runs the controller's constructor.
 */
package com.squareup.catalogapi;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseFeatureFlagCatalogIntegrationController_Factory implements Factory<UseFeatureFlagCatalogIntegrationController> {
  private final Provider<Features> featuresProvider;

  public UseFeatureFlagCatalogIntegrationController_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override public UseFeatureFlagCatalogIntegrationController get() {
    return newInstance(featuresProvider.get());
  }

  public static UseFeatureFlagCatalogIntegrationController_Factory create(
      Provider<Features> featuresProvider) {
    return new UseFeatureFlagCatalogIntegrationController_Factory(featuresProvider);
  }

  public static UseFeatureFlagCatalogIntegrationController newInstance(Features features) {
    return new UseFeatureFlagCatalogIntegrationController(features);
  }
}
