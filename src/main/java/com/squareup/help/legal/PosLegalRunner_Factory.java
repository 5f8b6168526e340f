/*
 * Supplies PosLegalRunner objects for Dagger by holding seven providers, one per constructor
 * argument, and resolving them on each get() call. get() reads the providers in
 * constructor-argument order and passes the results to newInstance, which forwards them unchanged
 * to the PosLegalRunner constructor. create() and the public constructor build the same factory.
 * newInstance can also be called directly with ready-made dependencies, skipping the providers.
 */
package com.squareup.help.legal;

import com.squareup.analytics.Analytics;
import com.squareup.consent.ConsentSettingsLauncher;
import com.squareup.consent.ConsentSettingsStatus;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.BrowserLauncher;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class PosLegalRunner_Factory implements Factory<PosLegalRunner> {
  private final Provider<Flow> flowProvider;

  private final Provider<RootContainerConfiguration> containerConfigProvider;

  private final Provider<BrowserLauncher> browserLauncherProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<ConsentSettingsLauncher> consentSettingsLauncherProvider;

  private final Provider<ConsentSettingsStatus> consentSettingsStatusProvider;

  public PosLegalRunner_Factory(Provider<Flow> flowProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<BrowserLauncher> browserLauncherProvider, Provider<Analytics> analyticsProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<ConsentSettingsLauncher> consentSettingsLauncherProvider,
      Provider<ConsentSettingsStatus> consentSettingsStatusProvider) {
    this.flowProvider = flowProvider;
    this.containerConfigProvider = containerConfigProvider;
    this.browserLauncherProvider = browserLauncherProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.consentSettingsLauncherProvider = consentSettingsLauncherProvider;
    this.consentSettingsStatusProvider = consentSettingsStatusProvider;
  }

  @Override
  public PosLegalRunner get() {
    // Every call fetches values from all seven providers; the factory itself caches nothing, so
    // any scoping or reuse comes from the providers passed in.
    return newInstance(flowProvider.get(), containerConfigProvider.get(),
        browserLauncherProvider.get(), analyticsProvider.get(), accountStatusSettingsProvider.get(),
        consentSettingsLauncherProvider.get(), consentSettingsStatusProvider.get());
  }

  public static PosLegalRunner_Factory create(Provider<Flow> flowProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<BrowserLauncher> browserLauncherProvider, Provider<Analytics> analyticsProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<ConsentSettingsLauncher> consentSettingsLauncherProvider,
      Provider<ConsentSettingsStatus> consentSettingsStatusProvider) {
    // Keeps the same argument order as the public constructor, which stores each provider into its
    // matching field.
    return new PosLegalRunner_Factory(flowProvider, containerConfigProvider, browserLauncherProvider,
        analyticsProvider, accountStatusSettingsProvider, consentSettingsLauncherProvider,
        consentSettingsStatusProvider);
  }

  /**
   * Parameter order mirrors the PosLegalRunner constructor, and get() relies on it when forwarding
   * provider results. Adding a dependency therefore means updating the field, both parameter
   * lists, get() and this call together.
   */
  public static PosLegalRunner newInstance(Flow flow,
      RootContainerConfiguration containerConfig, BrowserLauncher browserLauncher,
      Analytics analytics, AccountStatusSettings accountStatusSettings,
      ConsentSettingsLauncher consentSettingsLauncher,
      ConsentSettingsStatus consentSettingsStatus) {
    return new PosLegalRunner(flow, containerConfig, browserLauncher, analytics,
        accountStatusSettings, consentSettingsLauncher, consentSettingsStatus);
  }
}
