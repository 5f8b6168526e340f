/*
 * Builds the enable screen's Presenter for injection. It keeps one Provider per constructor
 * argument, and get draws a value from each one and hands them to the constructor. The static
 * create wraps a set of providers in a new factory. The static newInstance builds a Presenter
 * straight from values that are already resolved.
 */
package com.squareup.ui.settings.swipechipcards.optin;

import com.squareup.settings.server.SwipeChipCardsSettings;
import com.squareup.ui.settings.swipechipcards.SwipeChipCardsAnalytics;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class SwipeChipCardsSettingsEnableScreen_Presenter_Factory implements Factory<SwipeChipCardsSettingsEnableScreen.Presenter> {
  private final Provider<SwipeChipCardsAnalytics> analyticsProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Res> resProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider;

  /**
   * Only stores the providers; no dependency is resolved until get is called.
   */
  public SwipeChipCardsSettingsEnableScreen_Presenter_Factory(
      Provider<SwipeChipCardsAnalytics> analyticsProvider,
      Provider<Device> deviceProvider,
      Provider<Res> resProvider,
      Provider<Flow> flowProvider,
      Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deviceProvider = deviceProvider;
    this.resProvider = resProvider;
    this.flowProvider = flowProvider;
    this.swipeChipCardsSettingsProvider = swipeChipCardsSettingsProvider;
  }

  @Override
  public SwipeChipCardsSettingsEnableScreen.Presenter get() {
    // Every call asks all five providers again. Whether two Presenters share dependencies depends
    // on how those providers are scoped.
    return newInstance(
        analyticsProvider.get(),
        deviceProvider.get(),
        resProvider.get(),
        flowProvider.get(),
        swipeChipCardsSettingsProvider.get());
  }

  public static SwipeChipCardsSettingsEnableScreen_Presenter_Factory create(
      Provider<SwipeChipCardsAnalytics> analyticsProvider,
      Provider<Device> deviceProvider,
      Provider<Res> resProvider,
      Provider<Flow> flowProvider,
      Provider<SwipeChipCardsSettings> swipeChipCardsSettingsProvider) {
    return new SwipeChipCardsSettingsEnableScreen_Presenter_Factory(analyticsProvider, deviceProvider, resProvider, flowProvider, swipeChipCardsSettingsProvider);
  }

  /**
   * The argument order must match Presenter's constructor: analytics, device, res, flow, settings.
   * Device and flow are handed on to the superclass.
   */
  public static SwipeChipCardsSettingsEnableScreen.Presenter newInstance(SwipeChipCardsAnalytics analytics, Device device,
      Res res, Flow flow, SwipeChipCardsSettings swipeChipCardsSettings) {
    return new SwipeChipCardsSettingsEnableScreen.Presenter(analytics, device, res, flow, swipeChipCardsSettings);
  }
}
