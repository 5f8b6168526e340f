/*
 * Fills the device and presenter fields of a KeypadPanel that has already been built, drawing one
 * value from each stored provider on every injectMembers call. The device is set first and the
 * presenter second.
 */
package com.squareup.orderentry;

import com.squareup.util.Device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeypadPanel_MembersInjector implements MembersInjector<KeypadPanel> {
  private final Provider<Device> deviceProvider;

  private final Provider<KeypadPanelPresenter> presenterProvider;

  public KeypadPanel_MembersInjector(
      Provider<Device> deviceProvider, Provider<KeypadPanelPresenter> presenterProvider) {
    this.deviceProvider = deviceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KeypadPanel> create(
      Provider<Device> deviceProvider, Provider<KeypadPanelPresenter> presenterProvider) {
    return new KeypadPanel_MembersInjector(deviceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(KeypadPanel instance) {
    // The static setters below can also be called directly with ready values, skipping the
    // providers.
    injectDevice(instance, deviceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectDevice(KeypadPanel instance, Device device) {
    // Writes the field directly, which needs the field to be visible within this package, and
    // replaces any value already there.
    instance.device = device;
  }

  public static void injectPresenter(KeypadPanel instance, KeypadPanelPresenter presenter) {
    instance.presenter = presenter;
  }
}
