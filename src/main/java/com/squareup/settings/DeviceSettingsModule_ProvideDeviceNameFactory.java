/*
 * Turns the @DeviceNamePII string Preference into a plain String: get() pulls the Preference from
 * its provider and reads its current value through DeviceSettingsModule.provideDeviceName.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideDeviceNameFactory implements Factory<String> {
  private final Provider<Preference<String>> deviceNameProvider;

  public DeviceSettingsModule_ProvideDeviceNameFactory(
      Provider<Preference<String>> deviceNameProvider) {
    this.deviceNameProvider = deviceNameProvider;
  }

  @Override
  public String get() {
    // The value is read at the moment of this call, so it is a snapshot, not a live view.
    return provideDeviceName(deviceNameProvider.get());
  }

  public static DeviceSettingsModule_ProvideDeviceNameFactory create(
      Provider<Preference<String>> deviceNameProvider) {
    return new DeviceSettingsModule_ProvideDeviceNameFactory(deviceNameProvider);
  }

  public static String provideDeviceName(Preference<String> deviceName) {
    // If the read yields null, checkNotNullFromProvides throws NullPointerException, and injection
    // fails rather than passing null on.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideDeviceName(deviceName));
  }
}
