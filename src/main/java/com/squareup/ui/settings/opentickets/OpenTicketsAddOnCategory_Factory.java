/*
 * Dagger factory for OpenTicketsAddOnCategory. It combines a SettingsLegacyWorkflowFactory
 * provider with a provider of the category's visibility rules. get() resolves both and passes them
 * to newInstance in constructor order.
 */
package com.squareup.ui.settings.opentickets;

import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenTicketsAddOnCategory_Factory implements Factory<OpenTicketsAddOnCategory> {
  private final Provider<SettingsLegacyWorkflowFactory> factoryProvider;

  /**
   * Supplies the OpenTicketsAddOnCategoryVisibilityProvider, whose own factory is defined
   * alongside this one.
   */
  private final Provider<OpenTicketsAddOnCategoryVisibilityProvider> visibilityProvider;

  public OpenTicketsAddOnCategory_Factory(
      Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<OpenTicketsAddOnCategoryVisibilityProvider> visibilityProvider) {
    this.factoryProvider = factoryProvider;
    this.visibilityProvider = visibilityProvider;
  }

  @Override
  public OpenTicketsAddOnCategory get() {
    // Each call resolves both providers and builds a new category.
    return newInstance(factoryProvider.get(), visibilityProvider.get());
  }

  public static OpenTicketsAddOnCategory_Factory create(
      Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<OpenTicketsAddOnCategoryVisibilityProvider> visibilityProvider) {
    return new OpenTicketsAddOnCategory_Factory(factoryProvider, visibilityProvider);
  }

  public static OpenTicketsAddOnCategory newInstance(
      SettingsLegacyWorkflowFactory factory,
      OpenTicketsAddOnCategoryVisibilityProvider visibilityProvider) {
    return new OpenTicketsAddOnCategory(factory, visibilityProvider);
  }
}
