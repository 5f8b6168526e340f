/*
 * Builds OfflineModePageEntry instances for dependency injection by taking account settings, a
 * legacy settings workflow factory and an offline-mode availability check from three providers and
 * passing them to the entry's constructor. The injector can keep a factory made by create and call
 * get whenever it needs an entry, or call newInstance directly with values it already holds.
 */
package com.squareup.ui.settings.offline;

import com.squareup.payment.offline.OfflineModeCanBeOffered;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineModePageEntry_Factory implements Factory<OfflineModePageEntry> {
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<SettingsLegacyWorkflowFactory> factoryProvider;

  private final Provider<OfflineModeCanBeOffered> offlineModeCanBeOfferedProvider;

  public OfflineModePageEntry_Factory(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<OfflineModeCanBeOffered> offlineModeCanBeOfferedProvider) {
    this.settingsProvider = settingsProvider;
    this.factoryProvider = factoryProvider;
    this.offlineModeCanBeOfferedProvider = offlineModeCanBeOfferedProvider;
  }

  @Override
  public OfflineModePageEntry get() {
    // Every call asks all three providers again, so whether entries share these arguments depends
    // on how the providers are scoped, not on this factory.
    return newInstance(
        settingsProvider.get(),
        factoryProvider.get(),
        offlineModeCanBeOfferedProvider.get());
  }

  public static OfflineModePageEntry_Factory create(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<SettingsLegacyWorkflowFactory> factoryProvider,
      Provider<OfflineModeCanBeOffered> offlineModeCanBeOfferedProvider) {
    return new OfflineModePageEntry_Factory(
        settingsProvider, factoryProvider, offlineModeCanBeOfferedProvider);
  }

  /**
   * Static so an entry can be built from ready values without providers; get also goes through
   * here, which keeps construction in one place.
   */
  public static OfflineModePageEntry newInstance(
      AccountStatusSettings settings,
      SettingsLegacyWorkflowFactory factory,
      OfflineModeCanBeOffered offlineModeCanBeOffered) {
    return new OfflineModePageEntry(settings, factory, offlineModeCanBeOffered);
  }
}
