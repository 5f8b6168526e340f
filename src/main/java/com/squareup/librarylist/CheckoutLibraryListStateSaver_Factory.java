/*
 * Builds CheckoutLibraryListStateSaver objects for dependency injection from two providers, one
 * for the stored list-state preference and one for the device. get() reads both providers on every
 * call and passes the values to newInstance, so each call constructs a new saver. create is a
 * static equivalent of the constructor and resolves nothing.
 */
package com.squareup.librarylist;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutLibraryListStateSaver_Factory implements Factory<CheckoutLibraryListStateSaver> {
  private final Provider<Preference<CheckoutLibraryListState>> holderSettingProvider;

  private final Provider<Device> deviceProvider;

  public CheckoutLibraryListStateSaver_Factory(
      Provider<Preference<CheckoutLibraryListState>> holderSettingProvider,
      Provider<Device> deviceProvider) {
    this.holderSettingProvider = holderSettingProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public CheckoutLibraryListStateSaver get() {
    // Argument order must match the saver's constructor: the preference first, then the device.
    return newInstance(holderSettingProvider.get(), deviceProvider.get());
  }

  public static CheckoutLibraryListStateSaver_Factory create(
      Provider<Preference<CheckoutLibraryListState>> holderSettingProvider,
      Provider<Device> deviceProvider) {
    return new CheckoutLibraryListStateSaver_Factory(holderSettingProvider, deviceProvider);
  }

  public static CheckoutLibraryListStateSaver newInstance(
      Preference<CheckoutLibraryListState> holderSetting, Device device) {
    return new CheckoutLibraryListStateSaver(holderSetting, device);
  }
}
