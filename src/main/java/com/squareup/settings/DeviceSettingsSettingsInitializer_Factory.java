/*
 * Dagger factory that builds a DeviceSettingsSettingsInitializer from two providers: one for the
 * device-initialized preference and one for the executor. It resolves both each time an instance
 * is requested.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DeviceSettingsSettingsInitializer_Factory implements Factory<DeviceSettingsSettingsInitializer> {
  private final Provider<Preference<Boolean>> deviceInitializedProvider;

  private final Provider<Executor> executorProvider;

  public DeviceSettingsSettingsInitializer_Factory(
      Provider<Preference<Boolean>> deviceInitializedProvider,
      Provider<Executor> executorProvider) {
    this.deviceInitializedProvider = deviceInitializedProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public DeviceSettingsSettingsInitializer get() {
    // Both providers are resolved in argument order on every call, and a new initializer is
    // constructed each time; this factory never reuses one.
    return newInstance(deviceInitializedProvider.get(), executorProvider.get());
  }

  public static DeviceSettingsSettingsInitializer_Factory create(
      Provider<Preference<Boolean>> deviceInitializedProvider,
      Provider<Executor> executorProvider) {
    return new DeviceSettingsSettingsInitializer_Factory(deviceInitializedProvider, executorProvider);
  }

  public static DeviceSettingsSettingsInitializer newInstance(
      Preference<Boolean> deviceInitialized, Executor executor) {
    return new DeviceSettingsSettingsInitializer(deviceInitialized, executor);
  }
}
