/*
 * Builds TenderCountUpdates instances for dependency injection from three stored providers: tender
 * settings manager, customer management settings and invoice tender setting. get asks each
 * provider for a value in that order and passes them to newInstance, which calls the
 * TenderCountUpdates constructor. create wraps the constructor, and newInstance also serves
 * callers that already hold the three dependencies.
 */
package com.squareup.ui.settings.paymenttypes;

import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.tenderpayment.InvoiceTenderSetting;
import com.squareup.tenderpayment.TenderSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TenderCountUpdates_Factory implements Factory<TenderCountUpdates> {
  private final Provider<TenderSettingsManager> tenderSettingsManagerProvider;

  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;

  private final Provider<InvoiceTenderSetting> invoiceTenderSettingProvider;

  /**
   * Only stores the providers; nothing is fetched until get is called.
   */
  public TenderCountUpdates_Factory(Provider<TenderSettingsManager> tenderSettingsManagerProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<InvoiceTenderSetting> invoiceTenderSettingProvider) {
    this.tenderSettingsManagerProvider = tenderSettingsManagerProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.invoiceTenderSettingProvider = invoiceTenderSettingProvider;
  }

  @Override
  public TenderCountUpdates get() {
    // Provider calls run left to right, so a failure in a later provider happens after earlier
    // ones have already returned values, and no instance is built.
    return newInstance(tenderSettingsManagerProvider.get(), customerManagementSettingsProvider.get(), invoiceTenderSettingProvider.get());
  }

  public static TenderCountUpdates_Factory create(
      javax.inject.Provider<TenderSettingsManager> tenderSettingsManagerProvider,
      javax.inject.Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      javax.inject.Provider<InvoiceTenderSetting> invoiceTenderSettingProvider) {
    return new TenderCountUpdates_Factory(tenderSettingsManagerProvider, customerManagementSettingsProvider, invoiceTenderSettingProvider);
  }

  /**
   * Parameter order must match the TenderCountUpdates constructor: tender settings manager,
   * customer management settings, then invoice tender setting.
   */
  public static TenderCountUpdates newInstance(TenderSettingsManager tenderSettingsManager,
      CustomerManagementSettings customerManagementSettings,
      InvoiceTenderSetting invoiceTenderSetting) {
    return new TenderCountUpdates(tenderSettingsManager, customerManagementSettings, invoiceTenderSetting);
  }
}
