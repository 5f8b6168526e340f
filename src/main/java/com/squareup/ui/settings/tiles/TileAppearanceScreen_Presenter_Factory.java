/*
 * Dagger factory for TileAppearanceScreen.Presenter that holds providers for the section core
 * parameters, tile settings, sidebar refresher, analytics and scope runner. Each get() call pulls
 * one value from every provider and passes them to newInstance, which calls the presenter's
 * package-private constructor; this works because the factory is in the same package. create wraps
 * the five providers without reading any of them.
 */
package com.squareup.ui.settings.tiles;

import com.squareup.ui.settings.SettingsAppletScopeRunner;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.SidebarRefresher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TileAppearanceScreen_Presenter_Factory implements Factory<TileAppearanceScreen.Presenter> {
  private final Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider;

  private final Provider<TileAppearanceSettings> settingsProvider;

  private final Provider<SidebarRefresher> sidebarRefresherProvider;

  private final Provider<TileAppearanceAnalytics> analyticsProvider;

  private final Provider<SettingsAppletScopeRunner> scopeRunnerProvider;

  public TileAppearanceScreen_Presenter_Factory(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<TileAppearanceSettings> settingsProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider,
      Provider<TileAppearanceAnalytics> analyticsProvider,
      Provider<SettingsAppletScopeRunner> scopeRunnerProvider) {
    this.coreParametersProvider = coreParametersProvider;
    this.settingsProvider = settingsProvider;
    this.sidebarRefresherProvider = sidebarRefresherProvider;
    this.analyticsProvider = analyticsProvider;
    this.scopeRunnerProvider = scopeRunnerProvider;
  }

  @Override
  public TileAppearanceScreen.Presenter get() {
    // A new presenter is built on every call, with every dependency fetched again, so any sharing
    // of dependencies between presenters comes from how each provider is scoped.
    return newInstance(coreParametersProvider.get(), settingsProvider.get(), sidebarRefresherProvider.get(), analyticsProvider.get(), scopeRunnerProvider.get());
  }

  public static TileAppearanceScreen_Presenter_Factory create(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<TileAppearanceSettings> settingsProvider,
      Provider<SidebarRefresher> sidebarRefresherProvider,
      Provider<TileAppearanceAnalytics> analyticsProvider,
      Provider<SettingsAppletScopeRunner> scopeRunnerProvider) {
    return new TileAppearanceScreen_Presenter_Factory(coreParametersProvider, settingsProvider, sidebarRefresherProvider, analyticsProvider, scopeRunnerProvider);
  }

  /**
   * The parameter order matches the presenter constructor (core parameters, settings, sidebar
   * refresher, analytics, scope runner), which is not the order the presenter declares its fields
   * in. When adding a dependency, keep the constructor, this method and get() in the same order.
   */
  public static TileAppearanceScreen.Presenter newInstance(SettingsSectionPresenter.CoreParameters coreParameters,
      TileAppearanceSettings settings, SidebarRefresher sidebarRefresher,
      TileAppearanceAnalytics analytics, SettingsAppletScopeRunner scopeRunner) {
    return new TileAppearanceScreen.Presenter(coreParameters, settings, sidebarRefresher, analytics, scopeRunner);
  }
}
