/*
 * Builds CustomerManagementSubtitle from a Provider of CustomerManagementSettings. create stores
 * the provider, get fetches a settings value from it on each call, and newInstance calls the
 * constructor directly.
 */
package com.squareup.crm.settings.customermanagement;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no cached instance. Every get call builds a new subtitle.
 */
public final class CustomerManagementSubtitle_Factory implements Factory<CustomerManagementSubtitle> {
  private final Provider<CustomerManagementSettings> customerManagementSettingsProvider;

  public CustomerManagementSubtitle_Factory(
      Provider<CustomerManagementSettings> customerManagementSettingsProvider) {
    this.customerManagementSettingsProvider = customerManagementSettingsProvider;
  }

  /**
   * Fetches the settings from the provider on every call before constructing the subtitle.
   */
  @Override
  public CustomerManagementSubtitle get() {
    return newInstance(customerManagementSettingsProvider.get());
  }

  /**
   * Wraps the provider without calling it.
   */
  public static CustomerManagementSubtitle_Factory create(
      Provider<CustomerManagementSettings> customerManagementSettingsProvider) {
    return new CustomerManagementSubtitle_Factory(customerManagementSettingsProvider);
  }

  /** Proxies {@link CustomerManagementSubtitle#CustomerManagementSubtitle(CustomerManagementSettings)}. */
  public static CustomerManagementSubtitle newInstance(
      CustomerManagementSettings customerManagementSettings) {
    return new CustomerManagementSubtitle(customerManagementSettings);
  }
}
