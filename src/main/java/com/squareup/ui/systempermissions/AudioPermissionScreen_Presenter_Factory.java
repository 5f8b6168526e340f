/*
 * Supplies AudioPermissionScreen.Presenter instances to the dependency graph from six providers.
 * create wraps them in a factory. get resolves every provider on each call and forwards the values
 * to newInstance. newInstance invokes the presenter's injected constructor with device, flow,
 * permission presenter, hub utils, oracle and resources, in that order.
 */
package com.squareup.ui.systempermissions;

import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * The providers stay unresolved until get, so building the factory itself creates no dependency.
 */
public final class AudioPermissionScreen_Presenter_Factory implements Factory<AudioPermissionScreen.Presenter> {
  private final Provider<Device> deviceProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<SystemPermissionsPresenter> systemPermissionsPresenterProvider;

  private final Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;

  private final Provider<CardReaderOracle> cardReaderOracleProvider;

  private final Provider<Res> resProvider;

  public AudioPermissionScreen_Presenter_Factory(Provider<Device> deviceProvider,
      Provider<Flow> flowProvider,
      Provider<SystemPermissionsPresenter> systemPermissionsPresenterProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider, Provider<Res> resProvider) {
    this.deviceProvider = deviceProvider;
    this.flowProvider = flowProvider;
    this.systemPermissionsPresenterProvider = systemPermissionsPresenterProvider;
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.cardReaderOracleProvider = cardReaderOracleProvider;
    this.resProvider = resProvider;
  }

  @Override
  public AudioPermissionScreen.Presenter get() {
    // Argument order follows newInstance and the presenter constructor, and all three must change
    // together.
    return newInstance(deviceProvider.get(),
        flowProvider.get(),
        systemPermissionsPresenterProvider.get(),
        cardReaderHubUtilsProvider.get(),
        cardReaderOracleProvider.get(),
        resProvider.get());
  }

  public static AudioPermissionScreen_Presenter_Factory create(Provider<Device> deviceProvider,
      Provider<Flow> flowProvider,
      Provider<SystemPermissionsPresenter> systemPermissionsPresenterProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider, Provider<Res> resProvider) {
    return new AudioPermissionScreen_Presenter_Factory(deviceProvider,
        flowProvider,
        systemPermissionsPresenterProvider,
        cardReaderHubUtilsProvider,
        cardReaderOracleProvider,
        resProvider);
  }

  /**
   * Builds a presenter from resolved values with no providers involved. get delegates here, so
   * both paths share one construction call.
   */
  public static AudioPermissionScreen.Presenter newInstance(Device device, Flow flow,
      SystemPermissionsPresenter systemPermissionsPresenter, CardReaderHubUtils cardReaderHubUtils,
      CardReaderOracle cardReaderOracle, Res res) {
    return new AudioPermissionScreen.Presenter(device,
        flow,
        systemPermissionsPresenter,
        cardReaderHubUtils,
        cardReaderOracle,
        res);
  }
}
