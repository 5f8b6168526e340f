/*
 * Dagger factory for CashManagementSection.ListEntry, with providers for the section, resources,
 * device and cash management settings. get resolves all four on each call and builds a new entry
 * through newInstance. The entry's section comes from its own provider, so whether it shares a
 * section instance with other users depends on that provider.
 */
package com.squareup.ui.settings.cashmanagement;

import com.squareup.cashmanagement.CashManagementSettings;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashManagementSection_ListEntry_Factory implements Factory<CashManagementSection.ListEntry> {
  private final Provider<CashManagementSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<CashManagementSettings> cashManagementSettingsProvider;

  public CashManagementSection_ListEntry_Factory(
      Provider<CashManagementSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.cashManagementSettingsProvider = cashManagementSettingsProvider;
  }

  @Override
  public CashManagementSection.ListEntry get() {
    // Values follow the ListEntry constructor order: section, res, device, settings.
    return newInstance(sectionProvider.get(), resProvider.get(), deviceProvider.get(), cashManagementSettingsProvider.get());
  }

  public static CashManagementSection_ListEntry_Factory create(
      Provider<CashManagementSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider) {
    return new CashManagementSection_ListEntry_Factory(sectionProvider, resProvider, deviceProvider, cashManagementSettingsProvider);
  }

  /**
   * Builds the nested static ListEntry directly from resolved values, bypassing the providers.
   */
  public static CashManagementSection.ListEntry newInstance(CashManagementSection section, Res res,
      Device device, CashManagementSettings cashManagementSettings) {
    return new CashManagementSection.ListEntry(section, res, device, cashManagementSettings);
  }
}
