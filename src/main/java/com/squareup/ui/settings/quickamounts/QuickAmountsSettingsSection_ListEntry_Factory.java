/*
 * Creates QuickAmountsSettingsSection.ListEntry objects from four providers: the quick amounts
 * settings, the owning section, Res and Device. Each get() resolves all four and hands them to
 * newInstance, which calls the nested class's constructor in the same order. The section arrives
 * through its own provider, so whether the entry shares a section with other code depends on how
 * that provider is bound.
 */
package com.squareup.ui.settings.quickamounts;

import com.squareup.quickamounts.QuickAmountsSettings;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess") public final
class QuickAmountsSettingsSection_ListEntry_Factory implements
    Factory<QuickAmountsSettingsSection.ListEntry> {
  private final Provider<QuickAmountsSettings> quickAmountsSettingsProvider;

  /**
   * Supplies the section this list entry belongs to; ListEntry is nested inside
   * QuickAmountsSettingsSection.
   */
  private final Provider<QuickAmountsSettingsSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  public QuickAmountsSettingsSection_ListEntry_Factory(
      Provider<QuickAmountsSettings> quickAmountsSettingsProvider,
      Provider<QuickAmountsSettingsSection> sectionProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider) {
    this.quickAmountsSettingsProvider = quickAmountsSettingsProvider;
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
  }

  /**
   * Resolution runs left to right (settings, section, res, device) and happens again on every
   * call, so no entry is reused.
   */
  @Override
  public QuickAmountsSettingsSection.ListEntry get() {
    return newInstance(quickAmountsSettingsProvider.get(), sectionProvider.get(),
        resProvider.get(), deviceProvider.get());
  }

  public static QuickAmountsSettingsSection_ListEntry_Factory create(
      Provider<QuickAmountsSettings> quickAmountsSettingsProvider,
      Provider<QuickAmountsSettingsSection> sectionProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider) {
    return new QuickAmountsSettingsSection_ListEntry_Factory(quickAmountsSettingsProvider,
        sectionProvider, resProvider, deviceProvider);
  }

  public static QuickAmountsSettingsSection.ListEntry newInstance(
      QuickAmountsSettings quickAmountsSettings, QuickAmountsSettingsSection section, Res res,
      Device device) {
    return new QuickAmountsSettingsSection.ListEntry(quickAmountsSettings, section, res, device);
  }
}
