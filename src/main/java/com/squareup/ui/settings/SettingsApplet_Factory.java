/*
 * Builds SettingsApplet objects for Dagger from five providers. get() resolves the entry point,
 * bank account section, deposits section and badge at once. The PosContainer is passed only as a
 * Lazy, so the container is not looked up until the applet first asks for it. create and the
 * constructor only store the providers, while newInstance builds the applet from values that are
 * already resolved.
 */
package com.squareup.ui.settings;

import com.squareup.ui.main.PosContainer;
import com.squareup.ui.settings.bankaccount.BankAccountSection;
import com.squareup.ui.settings.instantdeposits.DepositsSection;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsApplet_Factory implements Factory<SettingsApplet> {
  /**
   * The only provider not called directly in get(). It is wrapped in DoubleCheck.lazy instead.
   */
  private final Provider<PosContainer> containerProvider;

  private final Provider<SettingsAppletEntryPoint> settingsEntryPointProvider;

  private final Provider<BankAccountSection> bankAccountSectionProvider;

  private final Provider<DepositsSection> depositsSectionProvider;

  private final Provider<SettingsBadge> settingsBadgeProvider;

  public SettingsApplet_Factory(Provider<PosContainer> containerProvider,
      Provider<SettingsAppletEntryPoint> settingsEntryPointProvider,
      Provider<BankAccountSection> bankAccountSectionProvider,
      Provider<DepositsSection> depositsSectionProvider,
      Provider<SettingsBadge> settingsBadgeProvider) {
    this.containerProvider = containerProvider;
    this.settingsEntryPointProvider = settingsEntryPointProvider;
    this.bankAccountSectionProvider = bankAccountSectionProvider;
    this.depositsSectionProvider = depositsSectionProvider;
    this.settingsBadgeProvider = settingsBadgeProvider;
  }

  @Override
  public SettingsApplet get() {
    // DoubleCheck.lazy makes a new Lazy on each get(). That Lazy calls containerProvider at most
    // once and then returns the cached container, so each applet gets its own memoized handle.
    return newInstance(
        DoubleCheck.lazy(containerProvider),
        settingsEntryPointProvider.get(),
        bankAccountSectionProvider.get(),
        depositsSectionProvider.get(),
        settingsBadgeProvider.get());
  }

  public static SettingsApplet_Factory create(Provider<PosContainer> containerProvider,
      Provider<SettingsAppletEntryPoint> settingsEntryPointProvider,
      Provider<BankAccountSection> bankAccountSectionProvider,
      Provider<DepositsSection> depositsSectionProvider,
      Provider<SettingsBadge> settingsBadgeProvider) {
    return new SettingsApplet_Factory(containerProvider, settingsEntryPointProvider,
        bankAccountSectionProvider, depositsSectionProvider, settingsBadgeProvider);
  }

  /**
   * Expects a Lazy rather than a PosContainer, so direct callers must supply their own Lazy
   * wrapper around the container.
   */
  public static SettingsApplet newInstance(Lazy<PosContainer> container,
      SettingsAppletEntryPoint settingsEntryPoint, BankAccountSection bankAccountSection,
      DepositsSection depositsSection, SettingsBadge settingsBadge) {
    return new SettingsApplet(container, settingsEntryPoint, bankAccountSection, depositsSection,
        settingsBadge);
  }
}
