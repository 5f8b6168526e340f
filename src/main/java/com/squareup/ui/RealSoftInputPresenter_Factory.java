/*
 * Dagger factory for RealSoftInputPresenter: get() takes a Device from the stored provider and
 * hands it to newInstance, which calls the injected constructor, so each get() creates a new
 * presenter that reads the tablet flag once at construction.
 */
package com.squareup.ui;

import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSoftInputPresenter_Factory implements Factory<RealSoftInputPresenter> {
  private final Provider<Device> deviceProvider;

  public RealSoftInputPresenter_Factory(Provider<Device> deviceProvider) {
    this.deviceProvider = deviceProvider;
  }

  @Override
  public RealSoftInputPresenter get() {
    return newInstance(deviceProvider.get());
  }

  public static RealSoftInputPresenter_Factory create(Provider<Device> deviceProvider) {
    return new RealSoftInputPresenter_Factory(deviceProvider);
  }

  public static RealSoftInputPresenter newInstance(Device device) {
    return new RealSoftInputPresenter(device);
  }
}
