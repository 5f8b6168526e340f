/*
 * Builds SharedSettingsScreen.Presenter for dependency injection from three providers: core
 * settings parameters, resources and the analytics wrapper. get() pulls one value from each
 * provider and passes them to newInstance, which calls the presenter's constructor. create() only
 * wraps the providers.
 */
package com.squareup.ui.settings.sharedsettings;

import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedSettingsScreen_Presenter_Factory
    implements Factory<SharedSettingsScreen.Presenter> {
  /**
   * The providers are read in get(), not in the constructor.
   */
  private final Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider;

  private final Provider<Res> resProvider;

  private final Provider<SharedSettingsAnalytics> analyticsProvider;

  public SharedSettingsScreen_Presenter_Factory(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<Res> resProvider,
      Provider<SharedSettingsAnalytics> analyticsProvider) {
    this.coreParametersProvider = coreParametersProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SharedSettingsScreen.Presenter get() {
    // Each call queries all three providers and builds a new presenter, passing the values in the
    // constructor's argument order.
    return newInstance(
        coreParametersProvider.get(), resProvider.get(), analyticsProvider.get());
  }

  public static SharedSettingsScreen_Presenter_Factory create(
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<Res> resProvider,
      Provider<SharedSettingsAnalytics> analyticsProvider) {
    return new SharedSettingsScreen_Presenter_Factory(
        coreParametersProvider, resProvider, analyticsProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold the three values.
   */
  public static SharedSettingsScreen.Presenter newInstance(
      SettingsSectionPresenter.CoreParameters params, Res res, SharedSettingsAnalytics analytics) {
    return new SharedSettingsScreen.Presenter(params, res, analytics);
  }
}
