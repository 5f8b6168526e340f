/*
 * Dagger factory for InvoiceLandingScreenSelector. get() fetches the Device from its provider and
 * builds a fresh selector through newInstance, while create() only wraps the provider and defers
 * that lookup until get() is called.
 */
package com.squareup.invoices.loggedout;

import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceLandingScreenSelector_Factory implements Factory<InvoiceLandingScreenSelector> {
  private final Provider<Device> deviceProvider;

  public InvoiceLandingScreenSelector_Factory(Provider<Device> deviceProvider) {
    this.deviceProvider = deviceProvider;
  }

  @Override
  public InvoiceLandingScreenSelector get() {
    return newInstance(deviceProvider.get());
  }

  public static InvoiceLandingScreenSelector_Factory create(Provider<Device> deviceProvider) {
    return new InvoiceLandingScreenSelector_Factory(deviceProvider);
  }

  public static InvoiceLandingScreenSelector newInstance(Device device) {
    return new InvoiceLandingScreenSelector(device);
  }
}
