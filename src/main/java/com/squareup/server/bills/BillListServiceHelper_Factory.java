/*
 * Dagger factory for BillListServiceHelper. get() pulls a BillListService from the stored provider
 * and passes it to newInstance. create wraps a provider in a factory.
 */
package com.squareup.server.bills;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillListServiceHelper_Factory implements Factory<BillListServiceHelper> {
  private final Provider<BillListService> serviceProvider;

  public BillListServiceHelper_Factory(Provider<BillListService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BillListServiceHelper get() {
    // Each call builds a new helper, so nothing is cached here.
    return newInstance(serviceProvider.get());
  }

  public static BillListServiceHelper_Factory create(
      Provider<BillListService> serviceProvider) {
    return new BillListServiceHelper_Factory(serviceProvider);
  }

  public static BillListServiceHelper newInstance(BillListService service) {
    return new BillListServiceHelper(service);
  }
}
