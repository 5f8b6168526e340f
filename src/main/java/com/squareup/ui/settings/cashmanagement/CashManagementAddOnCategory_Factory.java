/*
 * Dagger factory for CashManagementAddOnCategory, holding one provider for the legacy settings
 * workflow factory and one for the category's visibility provider. get resolves both on each call
 * and passes them to newInstance, so it builds a new category every time. create and newInstance
 * are static entry points for callers that hold providers or already resolved values.
 */
package com.squareup.ui.settings.cashmanagement;

import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashManagementAddOnCategory_Factory implements Factory<CashManagementAddOnCategory> {
  private final Provider<SettingsLegacyWorkflowFactory> factoryProvider;

  private final Provider<CashManagementAddOnCategoryVisibilityProvider> visibilityProvider;

  public CashManagementAddOnCategory_Factory(
      Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<CashManagementAddOnCategoryVisibilityProvider> visibilityProvider) {
    this.factoryProvider = factoryProvider;
    this.visibilityProvider = visibilityProvider;
  }

  @Override
  public CashManagementAddOnCategory get() {
    // Workflow factory first, visibility provider second, matching the constructor.
    return newInstance(factoryProvider.get(), visibilityProvider.get());
  }

  public static CashManagementAddOnCategory_Factory create(
      Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<CashManagementAddOnCategoryVisibilityProvider> visibilityProvider) {
    return new CashManagementAddOnCategory_Factory(factoryProvider, visibilityProvider);
  }

  public static CashManagementAddOnCategory newInstance(SettingsLegacyWorkflowFactory factory,
      CashManagementAddOnCategoryVisibilityProvider visibilityProvider) {
    return new CashManagementAddOnCategory(factory, visibilityProvider);
  }
}
