/*
 * Dagger factory that turns an injected RxSharedPreferences into the Preference<Boolean> returned
 * by DeviceSettingsModule.provideUiPrinter.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideUiPrinterFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvideUiPrinterFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // The provider is resolved lazily here, on every call, and the result is not cached by this
    // class.
    return provideUiPrinter(preferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvideUiPrinterFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new DeviceSettingsModule_ProvideUiPrinterFactory(preferencesProvider);
  }

  public static Preference<Boolean> provideUiPrinter(RxSharedPreferences preferences) {
    // The static form lets generated components call the module directly without a factory
    // instance. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideUiPrinter(preferences));
  }
}
