/*
 * Dagger factory for the Preference<String> binding from
 * DeviceSettingsModule.provideX2CommsRemoteHostId, fed by the injected RxSharedPreferences.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideX2CommsRemoteHostIdFactory implements Factory<Preference<String>> {
  private final Provider<RxSharedPreferences> settingsProvider;

  public DeviceSettingsModule_ProvideX2CommsRemoteHostIdFactory(
      Provider<RxSharedPreferences> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Preference<String> get() {
    // settingsProvider is resolved on each call, and the module method runs each time. Nothing is
    // cached here.
    return provideX2CommsRemoteHostId(settingsProvider.get());
  }

  public static DeviceSettingsModule_ProvideX2CommsRemoteHostIdFactory create(
      Provider<RxSharedPreferences> settingsProvider) {
    return new DeviceSettingsModule_ProvideX2CommsRemoteHostIdFactory(settingsProvider);
  }

  public static Preference<String> provideX2CommsRemoteHostId(RxSharedPreferences settings) {
    // The non-null check applies to the Preference object only. The string it stores can still be
    // absent or empty; the module decides that through its defaults.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideX2CommsRemoteHostId(settings));
  }
}
