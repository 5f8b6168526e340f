/*
 * Hands out a DeviceCodeFormatter that needs no dependencies. create() returns one shared factory,
 * while get() and newInstance() build a fresh formatter on each call.
 */
package com.squareup.ui.login.devicecode;

import dagger.internal.Factory;

public final class DeviceCodeFormatter_Factory implements Factory<DeviceCodeFormatter> {
  @Override
  public DeviceCodeFormatter get() {
    return newInstance();
  }

  public static DeviceCodeFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceCodeFormatter newInstance() {
    return new DeviceCodeFormatter();
  }

  /**
   * The shared factory is built only when create() first touches this holder, because class
   * initialization runs once.
   */
  private static final class InstanceHolder {
    private static final DeviceCodeFormatter_Factory INSTANCE = new DeviceCodeFormatter_Factory();
  }
}
