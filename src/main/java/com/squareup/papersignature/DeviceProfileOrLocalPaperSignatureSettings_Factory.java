/*
 * Supplies DeviceProfileOrLocalPaperSignatureSettings objects through Dagger's Factory interface.
 * The five providers are stored when the factory is built. Each get() asks every provider for a
 * current value and passes the five values, in a fixed order, to newInstance, which calls the
 * settings constructor. create() builds the factory from the same providers, and newInstance()
 * builds the settings from ready values without any provider.
 */
package com.squareup.papersignature;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.print.PrinterStations;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceProfileOrLocalPaperSignatureSettings_Factory implements Factory<DeviceProfileOrLocalPaperSignatureSettings> {
  /**
   * Providers are held rather than their values, so nothing is resolved until get() runs.
   */
  private final Provider<Features> featuresProvider;
  private final Provider<PrinterStations> printerStationsProvider;
  private final Provider<AccountStatusSettings> accountSettingsProvider;
  private final Provider<RxSharedPreferences> preferencesProvider;
  private final Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider;

  public DeviceProfileOrLocalPaperSignatureSettings_Factory(Provider<Features> featuresProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<AccountStatusSettings> accountSettingsProvider,
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    this.featuresProvider = featuresProvider;
    this.printerStationsProvider = printerStationsProvider;
    this.accountSettingsProvider = accountSettingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsBackendDeterminerProvider = settingsBackendDeterminerProvider;
  }

  @Override
  public DeviceProfileOrLocalPaperSignatureSettings get() {
    // Every call builds a new settings object, and the argument order must match the constructor's
    // parameter order used in newInstance.
    return newInstance(featuresProvider.get(), printerStationsProvider.get(), accountSettingsProvider.get(), preferencesProvider.get(), settingsBackendDeterminerProvider.get());
  }

  public static DeviceProfileOrLocalPaperSignatureSettings_Factory create(
      Provider<Features> featuresProvider,
      Provider<PrinterStations> printerStationsProvider,
      Provider<AccountStatusSettings> accountSettingsProvider,
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<SettingsBackendDeterminer> settingsBackendDeterminerProvider) {
    return new DeviceProfileOrLocalPaperSignatureSettings_Factory(featuresProvider, printerStationsProvider, accountSettingsProvider, preferencesProvider, settingsBackendDeterminerProvider);
  }

  /**
   * Same construction as get(), but with values already in hand, so no provider is consulted.
   */
  public static DeviceProfileOrLocalPaperSignatureSettings newInstance(Features features,
      PrinterStations printerStations, AccountStatusSettings accountSettings,
      RxSharedPreferences preferences, SettingsBackendDeterminer settingsBackendDeterminer) {
    return new DeviceProfileOrLocalPaperSignatureSettings(features, printerStations, accountSettings, preferences, settingsBackendDeterminer);
  }
}
