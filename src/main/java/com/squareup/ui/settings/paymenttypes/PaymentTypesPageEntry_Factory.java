/*
 * Builds PaymentTypesPageEntry objects for Dagger. get reads a SettingsLegacyWorkflowFactory and a
 * PaymentTypesPageConfig from the two stored providers and passes them to newInstance, which calls
 * the entry's constructor. create is the static way to build the factory itself.
 */
package com.squareup.ui.settings.paymenttypes;

import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentTypesPageEntry_Factory implements Factory<PaymentTypesPageEntry> {
  private final Provider<SettingsLegacyWorkflowFactory> factoryProvider;

  private final Provider<PaymentTypesPageConfig> pageConfigProvider;

  public PaymentTypesPageEntry_Factory(
      Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<PaymentTypesPageConfig> pageConfigProvider) {
    this.factoryProvider = factoryProvider;
    this.pageConfigProvider = pageConfigProvider;
  }

  @Override
  public PaymentTypesPageEntry get() {
    // The providers are read on each get call, not at construction, so each entry receives
    // whatever they supply at that moment.
    return newInstance(factoryProvider.get(), pageConfigProvider.get());
  }

  public static PaymentTypesPageEntry_Factory create(
      Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<PaymentTypesPageConfig> pageConfigProvider) {
    return new PaymentTypesPageEntry_Factory(factoryProvider, pageConfigProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build an entry without providers.
   */
  public static PaymentTypesPageEntry newInstance(
      SettingsLegacyWorkflowFactory factory, PaymentTypesPageConfig pageConfig) {
    return new PaymentTypesPageEntry(factory, pageConfig);
  }
}
