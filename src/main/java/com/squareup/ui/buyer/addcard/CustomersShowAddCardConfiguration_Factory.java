/*
 * Supplies CustomersShowAddCardConfiguration instances to a Dagger graph from two providers, the
 * customer management settings and the offline mode monitor. create wraps the providers in a
 * factory, and each call to get reads a fresh value from both providers and passes them to
 * newInstance, which calls the constructor directly, so every get returns a new configuration
 * object.
 */
package com.squareup.ui.buyer.addcard;

import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.payment.OfflineModeMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomersShowAddCardConfiguration_Factory implements Factory<CustomersShowAddCardConfiguration> {
  /**
   * Stored as given; nothing here checks for null, so a null provider only fails when get runs.
   */
  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;

  private final Provider<OfflineModeMonitor> offlineModeMonitorProvider;

  public CustomersShowAddCardConfiguration_Factory(
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider) {
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
    this.offlineModeMonitorProvider = offlineModeMonitorProvider;
  }

  /**
   * Both providers are asked again on every call, in the same order as the constructor's
   * parameters.
   */
  @Override public CustomersShowAddCardConfiguration get() {
    return newInstance(customerManagementSettingsProvider.get(), offlineModeMonitorProvider.get());
  }

  public static CustomersShowAddCardConfiguration_Factory create(
      Provider<CustomerManagementSettings> customerManagementSettingsProvider,
      Provider<OfflineModeMonitor> offlineModeMonitorProvider) {
    return new CustomersShowAddCardConfiguration_Factory(customerManagementSettingsProvider, offlineModeMonitorProvider);
  }

  public static CustomersShowAddCardConfiguration newInstance(
      CustomerManagementSettings customerManagementSettings,
      OfflineModeMonitor offlineModeMonitor) {
    return new CustomersShowAddCardConfiguration(customerManagementSettings, offlineModeMonitor);
  }
}
