/*
 * Dagger factory that builds SettingsAppletScopeRunner from eight providers, one per constructor
 * argument. The constructor and create only store the providers, and nothing is resolved until
 * get. get asks each provider for a value and hands the values, in constructor order, to
 * newInstance. newInstance is the plain constructor call and can be used without any providers.
 */
package com.squareup.ui.settings;

import com.squareup.checkoutflow.TenderOptionListsFactory;
import com.squareup.ui.settings.tiles.TileAppearanceAnalytics;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class SettingsAppletScopeRunner_Factory implements Factory<SettingsAppletScopeRunner> {
  /**
   * One provider per runner dependency, stored unresolved so each lookup is deferred until get.
   */
  private final Provider<SettingsApplet> appletProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<TileAppearanceSettings> settingsProvider;

  private final Provider<SidebarRefresher> sidebarRefresherProvider;

  private final Provider<TileAppearanceAnalytics> analyticsProvider;

  private final Provider<TenderOptionListsFactory> tenderOptionListsFactoryProvider;

  private final Provider<SettingsAppletWorkflowRunner> workflowRunnerProvider;

  private final Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider;

  /**
   * Only assigns the providers and calls none of them, so no dependency is created here.
   */
  public SettingsAppletScopeRunner_Factory(
      Provider<SettingsApplet> appletProvider,
      Provider<Flow> flowProvider,
      Provider<TileAppearanceSettings> settingsProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider,
      Provider<TileAppearanceAnalytics> analyticsProvider,
      Provider<TenderOptionListsFactory> tenderOptionListsFactoryProvider,
      Provider<SettingsAppletWorkflowRunner> workflowRunnerProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider) {
    this.appletProvider = appletProvider;
    this.flowProvider = flowProvider;
    this.settingsProvider = settingsProvider;
    this.sidebarRefresherProvider = sidebarRefresherProvider;
    this.analyticsProvider = analyticsProvider;
    this.tenderOptionListsFactoryProvider = tenderOptionListsFactoryProvider;
    this.workflowRunnerProvider = workflowRunnerProvider;
    this.badMaybeSquareDeviceCheckProvider = badMaybeSquareDeviceCheckProvider;
  }

  @Override
  public SettingsAppletScopeRunner get() {
    // Each call resolves every provider again and returns a new runner. The factory itself caches
    // nothing, so any reuse of dependencies must come from the providers themselves.
    return newInstance(appletProvider.get(), flowProvider.get(), settingsProvider.get(), sidebarRefresherProvider.get(), analyticsProvider.get(), tenderOptionListsFactoryProvider.get(), workflowRunnerProvider.get(), badMaybeSquareDeviceCheckProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static SettingsAppletScopeRunner_Factory create(
      Provider<SettingsApplet> appletProvider,
      Provider<Flow> flowProvider,
      Provider<TileAppearanceSettings> settingsProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider,
      Provider<TileAppearanceAnalytics> analyticsProvider,
      Provider<TenderOptionListsFactory> tenderOptionListsFactoryProvider,
      Provider<SettingsAppletWorkflowRunner> workflowRunnerProvider,
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider) {
    return new SettingsAppletScopeRunner_Factory(appletProvider, flowProvider, settingsProvider, sidebarRefresherProvider, analyticsProvider, tenderOptionListsFactoryProvider, workflowRunnerProvider, badMaybeSquareDeviceCheckProvider);
  }

  /**
   * Builds the runner directly from ready values, passing them through unchanged in the runner
   * constructor's order; get delegates here.
   */
  public static SettingsAppletScopeRunner newInstance(SettingsApplet applet, Flow flow,
      TileAppearanceSettings settings, SidebarRefresher sidebarRefresher,
      TileAppearanceAnalytics analytics, TenderOptionListsFactory tenderOptionListsFactory,
      SettingsAppletWorkflowRunner workflowRunner,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck) {
    return new SettingsAppletScopeRunner(applet, flow, settings, sidebarRefresher, analytics, tenderOptionListsFactory, workflowRunner, badMaybeSquareDeviceCheck);
  }
}
