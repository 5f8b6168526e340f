/*
 * Dagger factory for the status monitor that holds one provider per constructor argument and
 * builds a new monitor from them on each get. Most dependencies are read immediately, but Flow is
 * wrapped so that it is read lazily.
 */
package com.squareup.ui.main;

import android.app.Application;

import com.squareup.analytics.Analytics;
import com.squareup.api.ApiReaderSettingsController;
import com.squareup.badbus.BadBus;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class ReaderStatusMonitor_Factory implements Factory<ReaderStatusMonitor> {
  /**
   * Each field holds a provider for the constructor argument of the same name and is read again on
   * every get.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider;

  private final Provider<BadBus> badBusProvider;

  private final Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;

  private final Provider<CardReaderOracle> cardReaderOracleProvider;

  private final Provider<Features> featuresProvider;

  /**
   * Never read directly, only wrapped in DoubleCheck.lazy.
   */
  private final Provider<Flow> flowProvider;

  private final Provider<PosContainer> posContainerProvider;

  /**
   * The Application is listed last, matching its position in the constructor rather than its field
   * order in the monitor.
   */
  private final Provider<Application> applicationProvider;

  public ReaderStatusMonitor_Factory(Provider<Analytics> analyticsProvider,
      Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider,
      Provider<BadBus> badBusProvider, Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider, Provider<Features> featuresProvider,
      Provider<Flow> flowProvider, Provider<PosContainer> posContainerProvider,
      Provider<Application> applicationProvider) {

    // The providers are stored unread, so nothing is resolved until get is called.
    this.analyticsProvider = analyticsProvider;
    this.apiReaderSettingsControllerProvider = apiReaderSettingsControllerProvider;
    this.badBusProvider = badBusProvider;
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.cardReaderOracleProvider = cardReaderOracleProvider;
    this.featuresProvider = featuresProvider;
    this.flowProvider = flowProvider;
    this.posContainerProvider = posContainerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReaderStatusMonitor get() {
    // Each call reads every provider except Flow's again, and the order must match the
    // constructor. The Flow provider is wrapped so that it is read at most once per monitor, on
    // the first Lazy.get.
    return newInstance(analyticsProvider.get(), apiReaderSettingsControllerProvider.get(), badBusProvider.get(), cardReaderHubUtilsProvider.get(), cardReaderOracleProvider.get(), featuresProvider.get(), DoubleCheck.lazy(flowProvider), posContainerProvider.get(), applicationProvider.get());
  }

  public static ReaderStatusMonitor_Factory create(Provider<Analytics> analyticsProvider,
      Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider,
      Provider<BadBus> badBusProvider, Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider, Provider<Features> featuresProvider,
      Provider<Flow> flowProvider, Provider<PosContainer> posContainerProvider,
      Provider<Application> applicationProvider) {

    // The static create method is equivalent to the constructor and takes its arguments in the
    // same order.
    return new ReaderStatusMonitor_Factory(analyticsProvider, apiReaderSettingsControllerProvider, badBusProvider, cardReaderHubUtilsProvider, cardReaderOracleProvider, featuresProvider, flowProvider, posContainerProvider, applicationProvider);
  }

  /** Proxies {@link ReaderStatusMonitor#ReaderStatusMonitor} */
  public static ReaderStatusMonitor newInstance(Analytics analytics,
      ApiReaderSettingsController apiReaderSettingsController, BadBus badBus,
      CardReaderHubUtils cardReaderHubUtils, CardReaderOracle cardReaderOracle, Features features,
      Lazy<Flow> flow, PosContainer posContainer, Application application) {

    // Argument order must match the monitor constructor exactly, since several adjacent parameters
    // are unrelated types in a long list.
    return new ReaderStatusMonitor(analytics, apiReaderSettingsController, badBus, cardReaderHubUtils, cardReaderOracle, features, flow, posContainer, application);
  }
}
