/*
 * Dagger factory for the screen's Presenter, whose constructor is package-private and so can only
 * be reached from this package. It holds providers for SwipeChipCardsAnalytics, the presenter's
 * CoreParameters and the swipe-chip-cards settings. get() resolves all three and calls
 * newInstance. The presenter pulls its Flow out of the CoreParameters, so navigation depends on
 * what that provider yields.
 */
package com.squareup.ui.settings.swipechipcards;

import com.squareup.settings.server.SwipeChipCardsSettings;
import com.squareup.ui.settings.SettingsSectionPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwipeChipCardsSettingsScreen_Presenter_Factory
    implements Factory<SwipeChipCardsSettingsScreen.Presenter> {
  private final Provider<SwipeChipCardsAnalytics> analyticsProvider;

  /**
   * CoreParameters is the type nested in SettingsSectionPresenter, and it goes to the presenter's
   * superclass constructor.
   */
  private final Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider;

  private final Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider;

  public SwipeChipCardsSettingsScreen_Presenter_Factory(
      Provider<SwipeChipCardsAnalytics> analyticsProvider,
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.coreParametersProvider = coreParametersProvider;
    this.swipeChipCardsSettingsProvider = swipeChipCardsSettingsProvider;
  }

  @Override
  public SwipeChipCardsSettingsScreen.Presenter get() {
    // Every call builds a distinct presenter.
    return newInstance(
        analyticsProvider.get(),
        coreParametersProvider.get(),
        swipeChipCardsSettingsProvider.get());
  }

  public static SwipeChipCardsSettingsScreen_Presenter_Factory create(
      Provider<SwipeChipCardsAnalytics> analyticsProvider,
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider) {
    return new SwipeChipCardsSettingsScreen_Presenter_Factory(
        analyticsProvider,
        coreParametersProvider,
        swipeChipCardsSettingsProvider);
  }

  /**
   * Static, so a presenter can be built from resolved values without holding providers.
   */
  public static SwipeChipCardsSettingsScreen.Presenter newInstance(SwipeChipCardsAnalytics analytics,
      SettingsSectionPresenter.CoreParameters coreParameters,
      SwipeChipCardsSettings swipeChipCardsSettings) {
    return new SwipeChipCardsSettingsScreen.Presenter(analytics, coreParameters, swipeChipCardsSettings);
  }
}
