/*
 * Produces the "dev-hardware-printers-state" Boolean preference, false by default, by fetching
 * RxSharedPreferences from its provider on each get() and delegating to the static module method.
 * Its type matches the other Boolean factories in this package; only the qualifier on the module
 * method tells these bindings apart.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideDevPrinterStateFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvideDevPrinterStateFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // The provider is queried on each call; any caching belongs to the provider's scope.
    return provideDevPrinterState(preferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvideDevPrinterStateFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new DeviceSettingsModule_ProvideDevPrinterStateFactory(preferencesProvider);
  }

  public static Preference<Boolean> provideDevPrinterState(RxSharedPreferences preferences) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideDevPrinterState(preferences));
  }
}
