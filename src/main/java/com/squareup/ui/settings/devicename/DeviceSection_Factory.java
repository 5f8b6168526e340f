/*
 * Dagger factory for DeviceSection, which has one dependency: each get() reads an Access from its
 * provider and constructs a new section around it.
 */
package com.squareup.ui.settings.devicename;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSection_Factory implements Factory<DeviceSection> {
  private final Provider<DeviceSection.Access> accessProvider;

  public DeviceSection_Factory(Provider<DeviceSection.Access> accessProvider) {
    this.accessProvider = accessProvider;
  }

  @Override
  public DeviceSection get() {
    return newInstance(accessProvider.get());
  }

  /**
   * create is the static form of the constructor and does the same thing.
   */
  public static DeviceSection_Factory create(Provider<DeviceSection.Access> accessProvider) {
    return new DeviceSection_Factory(accessProvider);
  }

  public static DeviceSection newInstance(DeviceSection.Access access) {
    return new DeviceSection(access);
  }
}
