/*
 * Dagger factory that resolves the Application from its provider and returns the
 * "global-preferences" SharedPreferences via
 * DeviceSharedPreferencesModule.provideDevicePreferences.
 */
package com.squareup.settings;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSharedPreferencesModule_ProvideDevicePreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> appProvider;

  public DeviceSharedPreferencesModule_ProvideDevicePreferencesFactory(
      Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is looked up again and the module method runs on each call. This factory
    // caches nothing.
    return provideDevicePreferences(appProvider.get());
  }

  public static DeviceSharedPreferencesModule_ProvideDevicePreferencesFactory create(
      Provider<Application> appProvider) {
    return new DeviceSharedPreferencesModule_ProvideDevicePreferencesFactory(appProvider);
  }

  public static SharedPreferences provideDevicePreferences(Application app) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DeviceSharedPreferencesModule.provideDevicePreferences(app));
  }
}
