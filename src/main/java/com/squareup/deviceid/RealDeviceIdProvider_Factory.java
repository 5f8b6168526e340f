/*
 * Dagger factory that builds a RealDeviceIdProvider from four injected providers. create wraps the
 * providers in a factory. Each get call resolves the application, telephony manager and
 * preferences at that moment and hands them to newInstance, which calls the constructor. The
 * installation id is handled differently: its Provider itself is passed through, so the id is read
 * only when the built object asks for it.
 */
package com.squareup.deviceid;

import android.app.Application;
import android.telephony.TelephonyManager;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealDeviceIdProvider_Factory implements Factory<RealDeviceIdProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  private final Provider<String> installationIdProvider;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public RealDeviceIdProvider_Factory(
      Provider<Application> applicationProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<String> installationIdProvider,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.installationIdProvider = installationIdProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RealDeviceIdProvider get() {
    // installationIdProvider is passed unresolved, unlike the other three, so get() is not called
    // on it during construction.
    return newInstance(applicationProvider.get(), telephonyManagerProvider.get(), installationIdProvider, preferencesProvider.get());
  }

  public static RealDeviceIdProvider_Factory create(
      Provider<Application> applicationProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<String> installationIdProvider,
      Provider<RxSharedPreferences> preferencesProvider) {
    return new RealDeviceIdProvider_Factory(applicationProvider, telephonyManagerProvider, installationIdProvider, preferencesProvider);
  }

  public static RealDeviceIdProvider newInstance(Application application,
      TelephonyManager telephonyManager, Provider<String> installationIdProvider,
      RxSharedPreferences preferences) {
    return new RealDeviceIdProvider(application, telephonyManager, installationIdProvider, preferences);
  }
}
