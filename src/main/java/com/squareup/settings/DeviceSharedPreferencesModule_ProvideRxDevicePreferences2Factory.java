/*
 * Dagger factory that wraps the SharedPreferences taken from its provider in an
 * RxSharedPreferences, through DeviceSharedPreferencesModule.provideRxDevicePreferences2.
 */
package com.squareup.settings;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSharedPreferencesModule_ProvideRxDevicePreferences2Factory implements Factory<RxSharedPreferences> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DeviceSharedPreferencesModule_ProvideRxDevicePreferences2Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RxSharedPreferences get() {
    // Each call resolves the SharedPreferences and creates the wrapper again through the module.
    // Nothing is cached here, so a single shared wrapper relies on component scoping.
    return provideRxDevicePreferences2(sharedPreferencesProvider.get());
  }

  public static DeviceSharedPreferencesModule_ProvideRxDevicePreferences2Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // create stores the provider unresolved; the preferences file is not opened until get() runs.
    return new DeviceSharedPreferencesModule_ProvideRxDevicePreferences2Factory(sharedPreferencesProvider);
  }

  public static RxSharedPreferences provideRxDevicePreferences2(SharedPreferences sharedPreferences) {
    // The module result must be non-null, or a NullPointerException is thrown before injection.
    return Preconditions.checkNotNullFromProvides(DeviceSharedPreferencesModule.provideRxDevicePreferences2(sharedPreferences));
  }
}
