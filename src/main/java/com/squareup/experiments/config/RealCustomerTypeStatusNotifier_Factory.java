/*
 * Provides RealCustomerTypeStatusNotifier on top of a CustomerTypeStatusProvider, the same
 * dependency type CustomerTypeStatusUpdater_Factory requests. Each get() resolves that Provider
 * and wraps the result in a new notifier. Whether the notifier and the updater share one status
 * provider depends on that Provider's scope.
 */
package com.squareup.experiments.config;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCustomerTypeStatusNotifier_Factory implements Factory<RealCustomerTypeStatusNotifier> {
  private final Provider<CustomerTypeStatusProvider> customerTypeStatusProvider;

  public RealCustomerTypeStatusNotifier_Factory(
      Provider<CustomerTypeStatusProvider> customerTypeStatusProvider) {
    this.customerTypeStatusProvider = customerTypeStatusProvider;
  }

  @Override
  public RealCustomerTypeStatusNotifier get() {
    return newInstance(customerTypeStatusProvider.get());
  }

  public static RealCustomerTypeStatusNotifier_Factory create(
      Provider<CustomerTypeStatusProvider> customerTypeStatusProvider) {
    return new RealCustomerTypeStatusNotifier_Factory(customerTypeStatusProvider);
  }

  public static RealCustomerTypeStatusNotifier newInstance(
      CustomerTypeStatusProvider customerTypeStatusProvider) {
    return new RealCustomerTypeStatusNotifier(customerTypeStatusProvider);
  }
}
