/*
 * Builds PaymentTypesSettingsSection.PaymentTypesSettingsCheckoutListEntry objects for dependency
 * injection from six providers held since construction. Each get call asks every provider for a
 * value, in constructor order, and passes the results to newInstance, which calls the entry's
 * constructor. create and the public constructor do the same thing, and newInstance lets callers
 * that already hold the six dependencies build an entry without providers.
 */
package com.squareup.ui.settings.paymenttypes;

import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.tenderpayment.InvoiceTenderSetting;
import com.squareup.tenderpayment.TenderSettingsManager;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentTypesSettingsSection_PaymentTypesSettingsCheckoutListEntry_Factory implements Factory<PaymentTypesSettingsSection.PaymentTypesSettingsCheckoutListEntry> {
  /**
   * Supplies the owning section; like the other five providers it is read only inside get, so no
   * dependency is fetched until an entry is requested.
   */
  private final Provider<PaymentTypesSettingsSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<TenderSettingsManager> tenderSettingsManagerProvider;

  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;

  private final Provider<InvoiceTenderSetting> invoiceTenderSettingProvider;

  /**
   * Only stores the providers; none is called here, so building the factory never builds a
   * dependency.
   */
  public PaymentTypesSettingsSection_PaymentTypesSettingsCheckoutListEntry_Factory(
      Provider<PaymentTypesSettingsSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<TenderSettingsManager> tenderSettingsManagerProvider,
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<InvoiceTenderSetting> invoiceTenderSettingProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.tenderSettingsManagerProvider = tenderSettingsManagerProvider;
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.invoiceTenderSettingProvider = invoiceTenderSettingProvider;
  }

  @Override
  public PaymentTypesSettingsSection.PaymentTypesSettingsCheckoutListEntry get() {
    // Arguments are evaluated left to right, so sectionProvider is asked first and
    // invoiceTenderSettingProvider last, and an exception from any provider stops the call before
    // the entry is constructed.
    return newInstance(sectionProvider.get(), resProvider.get(), deviceProvider.get(), tenderSettingsManagerProvider.get(), customerManagementSettingsProvider.get(), invoiceTenderSettingProvider.get());
  }

  /**
   * Static entry point that wraps the constructor; the providers are stored as given.
   */
  public static PaymentTypesSettingsSection_PaymentTypesSettingsCheckoutListEntry_Factory create(
      javax.inject.Provider<PaymentTypesSettingsSection> sectionProvider,
      javax.inject.Provider<Res> resProvider,
      javax.inject.Provider<Device> deviceProvider,
      javax.inject.Provider<TenderSettingsManager> tenderSettingsManagerProvider,
      javax.inject.Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      javax.inject.Provider<InvoiceTenderSetting> invoiceTenderSettingProvider) {
    return new PaymentTypesSettingsSection_PaymentTypesSettingsCheckoutListEntry_Factory(sectionProvider, resProvider, deviceProvider, tenderSettingsManagerProvider, customerManagementSettingsProvider, invoiceTenderSettingProvider);
  }

  /**
   * Argument order must match the entry's constructor exactly: section, res, device, tender
   * settings manager, customer management settings, invoice tender setting.
   */
  public static PaymentTypesSettingsSection.PaymentTypesSettingsCheckoutListEntry newInstance(
      PaymentTypesSettingsSection section, Res res, Device device,
      TenderSettingsManager tenderSettingsManager,
      CustomerManagementSettings customerManagementSettings,
      InvoiceTenderSetting invoiceTenderSetting) {
    return new PaymentTypesSettingsSection.PaymentTypesSettingsCheckoutListEntry(section, res, device, tenderSettingsManager, customerManagementSettings, invoiceTenderSetting);
  }
}
