/*
 * Builds PairingPresenter instances from seventeen dependencies, each held as a Provider. The
 * instance method get() pulls one value from every provider at call time and hands them to the
 * static newInstance, which calls the PairingPresenter constructor, while create() only wraps a
 * set of providers in a new factory. Because the providers are read on every get(), whether two
 * presenters share a dependency depends on how each provider is scoped, not on this class. One
 * positional parameter order runs through the fields, the constructor, create(), get() and
 * newInstance(), and all five must stay in step.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import com.squareup.api.ApiReaderSettingsController;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.WirelessSearcher;
import com.squareup.cardreader.ble.BleEventLogFilter;
import com.squareup.cardreader.ble.BluetoothStatusReceiver;
import com.squareup.cardreader.dipper.LegacyReaderUiEventSink;
import com.squareup.cardreaders.Cardreaders;
import com.squareup.protos.client.bills.CardData;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.util.Clock;
import com.squareup.util.Res;
import com.squareup.visibilitypresenter.ActivityVisibilityPresenter;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Implements the Factory contract so callers can ask for a PairingPresenter without knowing its
 * constructor arguments.
 */
public final class PairingPresenter_Factory implements Factory<PairingPresenter> {
  private final Provider<BluetoothUtils> bluetoothUtilsProvider;

  private final Provider<WirelessSearcher> wirelessSearcherProvider;

  private final Provider<BluetoothStatusReceiver> bluetoothStatusReceiverProvider;

  private final Provider<Cardreaders> cardreadersProvider;

  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  private final Provider<CardReaderMessages> cardReaderMessagesProvider;

  private final Provider<CardReaderOracle> cardReaderOracleProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Res> resProvider;

  private final Provider<BleEventLogFilter> bleEventLogFilterProvider;

  private final Provider<LegacyReaderUiEventSink> readerUiEventSinkProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * This provider yields a boxed Boolean but newInstance takes a primitive boolean, so get()
   * unboxes the value; a provider that yields null makes get() throw a NullPointerException before
   * any presenter is built.
   */
  private final Provider<Boolean> waitForAdditionalReadersProvider;

  /**
   * The reader type is taken from whatever this provider is bound to, so the same factory class
   * serves any binding of CardData.ReaderType.
   */
  private final Provider<CardData.ReaderType> readerTypeProvider;

  private final Provider<ActivityVisibilityPresenter> activityVisibilityPresenterProvider;

  private final Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider;

  private final Provider<Flow> flowProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory fetches no
   * dependency; a provider that fails does so only when get() runs.
   */
  public PairingPresenter_Factory(
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<WirelessSearcher> wirelessSearcherProvider,
      Provider<BluetoothStatusReceiver> bluetoothStatusReceiverProvider,
      Provider<Cardreaders> cardreadersProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<CardReaderMessages> cardReaderMessagesProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<Clock> clockProvider,
      Provider<Res> resProvider,
      Provider<BleEventLogFilter> bleEventLogFilterProvider,
      Provider<LegacyReaderUiEventSink> readerUiEventSinkProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Boolean> waitForAdditionalReadersProvider,
      Provider<CardData.ReaderType> readerTypeProvider,
      Provider<ActivityVisibilityPresenter> activityVisibilityPresenterProvider,
      Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider,
      Provider<Flow> flowProvider) {
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
    this.wirelessSearcherProvider = wirelessSearcherProvider;
    this.bluetoothStatusReceiverProvider = bluetoothStatusReceiverProvider;
    this.cardreadersProvider = cardreadersProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.cardReaderMessagesProvider = cardReaderMessagesProvider;
    this.cardReaderOracleProvider = cardReaderOracleProvider;
    this.clockProvider = clockProvider;
    this.resProvider = resProvider;
    this.bleEventLogFilterProvider = bleEventLogFilterProvider;
    this.readerUiEventSinkProvider = readerUiEventSinkProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.waitForAdditionalReadersProvider = waitForAdditionalReadersProvider;
    this.readerTypeProvider = readerTypeProvider;
    this.activityVisibilityPresenterProvider = activityVisibilityPresenterProvider;
    this.apiReaderSettingsControllerProvider = apiReaderSettingsControllerProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public PairingPresenter get() {
    // Evaluates the providers left to right in constructor order, so any side effects of the
    // providers happen in that order. A fresh set of values is fetched on every call rather than
    // cached in the factory.
    return newInstance(bluetoothUtilsProvider.get(), wirelessSearcherProvider.get(), bluetoothStatusReceiverProvider.get(), cardreadersProvider.get(), cardReaderListenersProvider.get(), cardReaderMessagesProvider.get(), cardReaderOracleProvider.get(), clockProvider.get(), resProvider.get(), bleEventLogFilterProvider.get(), readerUiEventSinkProvider.get(), mainThreadProvider.get(), waitForAdditionalReadersProvider.get(), readerTypeProvider.get(), activityVisibilityPresenterProvider.get(), apiReaderSettingsControllerProvider.get(), flowProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It performs no checks on the
   * providers, so a null provider is only noticed when get() dereferences it and throws a
   * NullPointerException.
   */
  public static PairingPresenter_Factory create(
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<WirelessSearcher> wirelessSearcherProvider,
      Provider<BluetoothStatusReceiver> bluetoothStatusReceiverProvider,
      Provider<Cardreaders> cardreadersProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<CardReaderMessages> cardReaderMessagesProvider,
      Provider<CardReaderOracle> cardReaderOracleProvider,
      Provider<Clock> clockProvider,
      Provider<Res> resProvider,
      Provider<BleEventLogFilter> bleEventLogFilterProvider,
      Provider<LegacyReaderUiEventSink> readerUiEventSinkProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<Boolean> waitForAdditionalReadersProvider,
      Provider<CardData.ReaderType> readerTypeProvider,
      Provider<ActivityVisibilityPresenter> activityVisibilityPresenterProvider,
      Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider,
      Provider<Flow> flowProvider) {
    return new PairingPresenter_Factory(bluetoothUtilsProvider, wirelessSearcherProvider, bluetoothStatusReceiverProvider, cardreadersProvider, cardReaderListenersProvider, cardReaderMessagesProvider, cardReaderOracleProvider, clockProvider, resProvider, bleEventLogFilterProvider, readerUiEventSinkProvider, mainThreadProvider, waitForAdditionalReadersProvider, readerTypeProvider, activityVisibilityPresenterProvider, apiReaderSettingsControllerProvider, flowProvider);
  }

  /**
   * Lets callers that already hold the dependency values build a presenter directly, bypassing the
   * providers. The Boolean-to-boolean unboxing seen in get() happens at this parameter.
   */
  public static PairingPresenter newInstance(BluetoothUtils bluetoothUtils,
      WirelessSearcher wirelessSearcher, BluetoothStatusReceiver bluetoothStatusReceiver,
      Cardreaders cardreaders, CardReaderListeners cardReaderListeners,
      CardReaderMessages cardReaderMessages, CardReaderOracle cardReaderOracle, Clock clock,
      Res res, BleEventLogFilter bleEventLogFilter, LegacyReaderUiEventSink readerUiEventSink,
      MainThread mainThread, boolean waitForAdditionalReaders, CardData.ReaderType readerType,
      ActivityVisibilityPresenter activityVisibilityPresenter,
      ApiReaderSettingsController apiReaderSettingsController, Flow flow) {
    // Forwards every argument positionally, so the order here is the only link between a parameter
    // name and the constructor slot it fills.
    return new PairingPresenter(bluetoothUtils, wirelessSearcher, bluetoothStatusReceiver, cardreaders, cardReaderListeners, cardReaderMessages, cardReaderOracle, clock, res, bleEventLogFilter, readerUiEventSink, mainThread, waitForAdditionalReaders, readerType, activityVisibilityPresenter, apiReaderSettingsController, flow);
  }
}
