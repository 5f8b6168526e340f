/*
 * Builds RuleBasedTaxesSettingsSection.ListEntry objects from providers of the owning section, Res
 * and Device. get() resolves the three in that order and passes them through newInstance to the
 * nested class's constructor. The factory itself holds only the three final providers.
 */
package com.squareup.ui.settings.rulebasedtaxes;

import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess") public final
class RuleBasedTaxesSettingsSection_ListEntry_Factory implements
    Factory<RuleBasedTaxesSettingsSection.ListEntry> {
  /**
   * The entry receives whatever section instance this provider returns, so whether it shares one
   * with other code depends on the provider's binding.
   */
  private final Provider<RuleBasedTaxesSettingsSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  public RuleBasedTaxesSettingsSection_ListEntry_Factory(
      Provider<RuleBasedTaxesSettingsSection> sectionProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public RuleBasedTaxesSettingsSection.ListEntry get() {
    return newInstance(sectionProvider.get(), resProvider.get(), deviceProvider.get());
  }

  public static RuleBasedTaxesSettingsSection_ListEntry_Factory create(
      Provider<RuleBasedTaxesSettingsSection> sectionProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider) {
    return new RuleBasedTaxesSettingsSection_ListEntry_Factory(sectionProvider, resProvider,
        deviceProvider);
  }

  /**
   * Static path also used by get(); its parameter order (section, res, device) mirrors the
   * ListEntry constructor.
   */
  public static RuleBasedTaxesSettingsSection.ListEntry newInstance(
      RuleBasedTaxesSettingsSection section, Res res, Device device) {
    return new RuleBasedTaxesSettingsSection.ListEntry(section, res, device);
  }
}
