/*
 * Creates CardReadersScreen.Presenter instances for dagger's Factory contract. It keeps one
 * provider per constructor argument, and get() asks each of them for a value and passes the
 * values, in constructor order, to newInstance, which calls the presenter's package-private
 * constructor. create is a static way to build the factory from the same seven providers.
 */
package com.squareup.ui.settings.paymentdevices;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderPowerMonitor;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.paymentdevices.pairing.PairingScreenV2;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class CardReadersScreen_Presenter_Factory implements Factory<CardReadersScreen.Presenter> {
  private final Provider<BluetoothUtils> bluetoothUtilsProvider;

  private final Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider;

  private final Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider;

  private final Provider<CardReaderOracle> cardReaderOracleProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<PairingScreenV2> pairingScreenV2Provider;

  /**
   * Argument order matches the Presenter constructor: bluetooth utilities, core parameters, power
   * monitor, oracle, features, Flow, then pairing screen.
   */
  public CardReadersScreen_Presenter_Factory(
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<Features> featuresProvider,
      Provider<Flow> flowProvider,
      Provider<PairingScreenV2> pairingScreenV2Provider) {
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
    this.coreParametersProvider = coreParametersProvider;
    this.cardReaderPowerMonitorProvider = cardReaderPowerMonitorProvider;
    this.cardReaderOracleProvider = cardReaderOracleProvider;
    this.featuresProvider = featuresProvider;
    this.flowProvider = flowProvider;
    this.pairingScreenV2Provider = pairingScreenV2Provider;
  }

  @Override
  public CardReadersScreen.Presenter get() {
    return newInstance(
        bluetoothUtilsProvider.get(),
        coreParametersProvider.get(),
        cardReaderPowerMonitorProvider.get(),
        cardReaderOracleProvider.get(),
        featuresProvider.get(),
        flowProvider.get(),
        pairingScreenV2Provider.get());
  }

  public static CardReadersScreen_Presenter_Factory create(
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<SettingsSectionPresenter.CoreParameters> coreParametersProvider,
      Provider<CardReaderPowerMonitor> cardReaderPowerMonitorProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<Features> featuresProvider,
      Provider<Flow> flowProvider,
      Provider<PairingScreenV2> pairingScreenV2Provider) {
    return new CardReadersScreen_Presenter_Factory(
        bluetoothUtilsProvider,
        coreParametersProvider,
        cardReaderPowerMonitorProvider,
        cardReaderOracleProvider,
        featuresProvider,
        flowProvider,
        pairingScreenV2Provider);
  }

  /**
   * Lets callers that already hold the dependencies build a presenter without providers.
   */
  public static CardReadersScreen.Presenter newInstance(
      BluetoothUtils bluetoothUtils,
      SettingsSectionPresenter.CoreParameters params,
      CardReaderPowerMonitor cardReaderPowerMonitor,
      CardReaderOracle cardReaderOracle,
      Features features,
      Flow flow,
      PairingScreenV2 pairingScreenV2) {
    return new CardReadersScreen.Presenter(
        bluetoothUtils,
        params,
        cardReaderPowerMonitor,
        cardReaderOracle,
        features,
        flow,
        pairingScreenV2);
  }
}
