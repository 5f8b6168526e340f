/*
 * Builds the preference that maps strings to TrustedDeviceDetails by calling provideDeviceDetails
 * on a held DeviceSettingsModule, passing the device preferences and the Gson taken from their
 * providers. Unlike the sibling factories it keeps the module, because that provider method is not
 * static. Both providers are asked again on every get(), so any reuse of their objects is decided
 * by their own scoping.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;
import com.squareup.protos.multipass.common.TrustedDeviceDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideDeviceDetailsFactory implements Factory<Preference<Map<String, TrustedDeviceDetails>>> {
  /**
   * Must be non-null: a null module makes the instance call in provideDeviceDetails throw
   * NullPointerException when get() runs.
   */
  private final DeviceSettingsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public DeviceSettingsModule_ProvideDeviceDetailsFactory(DeviceSettingsModule module,
      Provider<RxSharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Preference<Map<String, TrustedDeviceDetails>> get() {
    // Arguments are evaluated left to right, so preferences are fetched before Gson on each call.
    return provideDeviceDetails(module, preferencesProvider.get(), gsonProvider.get());
  }

  public static DeviceSettingsModule_ProvideDeviceDetailsFactory create(
      DeviceSettingsModule module, Provider<RxSharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    return new DeviceSettingsModule_ProvideDeviceDetailsFactory(module, preferencesProvider, gsonProvider);
  }

  /**
   * Takes the module as an explicit instance argument so callers outside get() can supply their
   * own module.
   */
  public static Preference<Map<String, TrustedDeviceDetails>> provideDeviceDetails(
      DeviceSettingsModule instance, RxSharedPreferences preferences, Gson gson) {
    // A null preference from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceDetails(preferences, gson));
  }
}
