/*
 * Builds CardReadersCardScreen.Presenter instances from seven providers. The constructor and
 * create only store the providers; get resolves all of them at call time and passes the values to
 * newInstance. Each call to get therefore builds a new presenter from whatever the providers
 * return at that moment.
 */
package com.squareup.ui.settings.paymentdevices;

import com.squareup.api.ApiReaderSettingsController;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderPowerMonitor;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class CardReadersCardScreen_Presenter_Factory implements Factory<CardReadersCardScreen.Presenter> {
  /**
   * The provider fields follow the presenter constructor's parameter order, which get keeps when
   * calling newInstance.
   */
  private final Provider<BluetoothUtils> bluetoothUtilsProvider;

  private final Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider;

  private final Provider<CardReaderOracle> cardReaderOracleProvider;

  private final Provider<Res> resProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<ApiReaderSettingsController> 
      apiReaderSettingsControllerProvider;

  public CardReadersCardScreen_Presenter_Factory(
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<Res> resProvider,
      Provider<Features> featuresProvider,
      Provider<Flow> flowProvider,
      Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider) {
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
    this.cardReaderPowerMonitorProvider = cardReaderPowerMonitorProvider;
    this.cardReaderOracleProvider = cardReaderOracleProvider;
    this.resProvider = resProvider;
    this.featuresProvider = featuresProvider;
    this.flowProvider = flowProvider;
    this.apiReaderSettingsControllerProvider = apiReaderSettingsControllerProvider;
  }

  @Override
  public CardReadersCardScreen.Presenter get() {
    // Every provider is queried on every call, so whether dependencies are shared between
    // presenters depends on how each provider is bound.
    return newInstance(
        bluetoothUtilsProvider.get(),
        cardReaderPowerMonitorProvider.get(),
        cardReaderOracleProvider.get(),
        resProvider.get(),
        featuresProvider.get(),
        flowProvider.get(),
        apiReaderSettingsControllerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and resolves nothing.
   */
  public static CardReadersCardScreen_Presenter_Factory create(
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<Res> resProvider,
      Provider<Features> featuresProvider,
      Provider<Flow> flowProvider,
      Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider) {
    return new CardReadersCardScreen_Presenter_Factory(
        bluetoothUtilsProvider,
        cardReaderPowerMonitorProvider,
        cardReaderOracleProvider,
        resProvider,
        featuresProvider,
        flowProvider,
        apiReaderSettingsControllerProvider);
  }

  /**
   * Builds a presenter directly from values already at hand, without going through any provider.
   */
  public static CardReadersCardScreen.Presenter newInstance(
      BluetoothUtils bluetoothUtils,
      CardReaderPowerMonitor cardReaderPowerMonitor,
      CardReaderOracle cardReaderOracle,
      Res res,
      Features features,
      Flow flow,
      ApiReaderSettingsController apiReaderSettingsController) {
    // This works because Presenter and its constructor are package-private and this class is in
    // the same package.
    return new CardReadersCardScreen.Presenter(
        bluetoothUtils,
        cardReaderPowerMonitor,
        cardReaderOracle,
        res,
        features,
        flow,
        apiReaderSettingsController);
  }
}
