/*
 * Supplies the BleBackendListenerV2 by resolving seven dependencies and passing them, with the
 * stored BleDeviceModule instance, to its provideBleBackendListenerV2 method. Unlike the backend
 * factory, it resolves every provider eagerly inside get(), including the BleBackendLegacy
 * provider. That backend in turn receives the legacy listener built from this V2 listener. The
 * cycle between the two is broken only because the backend factory takes its listener as an
 * unresolved Provider. The result is null-checked before it is returned.
 */
package com.squareup.cardreader.ble;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.RealCardReaderListeners;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleDeviceModule_ProvideBleBackendListenerV2Factory implements Factory<BleBackendListenerV2> {
  /**
   * Module instance whose non-static provider method builds the listener; it is held for the
   * lifetime of the factory.
   */
  private final BleDeviceModule module;

  private final Provider<StateMachineV2> bleConnectionStateMachineV2Provider;

  /**
   * Resolved in get() even though BleBackendLegacy depends on this listener. Building the backend
   * must therefore not need this listener up front, which holds while the backend factory defers
   * its listener lookup.
   */
  private final Provider<BleBackendLegacy> bleBackendProvider;

  private final Provider<RealCardReaderListeners> cardReaderListenersProvider;

  private final Provider<CardReaderFactory> cardReaderFactoryProvider;

  private final Provider<CardReaderId> cardReaderIdProvider;

  private final Provider<BluetoothUtils> bluetoothUtilsProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  public BleDeviceModule_ProvideBleBackendListenerV2Factory(BleDeviceModule module,
      Provider<StateMachineV2> bleConnectionStateMachineV2Provider,
      Provider<BleBackendLegacy> bleBackendProvider,
      Provider<RealCardReaderListeners> cardReaderListenersProvider,
      Provider<CardReaderFactory> cardReaderFactoryProvider,
      Provider<CardReaderId> cardReaderIdProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<CardReaderHub> cardReaderHubProvider) {
    this.module = module;
    this.bleConnectionStateMachineV2Provider = bleConnectionStateMachineV2Provider;
    this.bleBackendProvider = bleBackendProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.cardReaderFactoryProvider = cardReaderFactoryProvider;
    this.cardReaderIdProvider = cardReaderIdProvider;
    this.bluetoothUtilsProvider = bluetoothUtilsProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
  }

  @Override
  public BleBackendListenerV2 get() {
    // Resolves the providers in the parameter order of provideBleBackendListenerV2. An exception
    // from any provider propagates out before the module method is called.
    return provideBleBackendListenerV2(module, bleConnectionStateMachineV2Provider.get(), bleBackendProvider.get(), cardReaderListenersProvider.get(), cardReaderFactoryProvider.get(), cardReaderIdProvider.get(), bluetoothUtilsProvider.get(), cardReaderHubProvider.get());
  }

  public static BleDeviceModule_ProvideBleBackendListenerV2Factory create(BleDeviceModule module,
      Provider<StateMachineV2> bleConnectionStateMachineV2Provider,
      Provider<BleBackendLegacy> bleBackendProvider,
      Provider<RealCardReaderListeners> cardReaderListenersProvider,
      Provider<CardReaderFactory> cardReaderFactoryProvider,
      Provider<CardReaderId> cardReaderIdProvider,
      Provider<BluetoothUtils> bluetoothUtilsProvider,
      Provider<CardReaderHub> cardReaderHubProvider) {
    return new BleDeviceModule_ProvideBleBackendListenerV2Factory(module, bleConnectionStateMachineV2Provider, bleBackendProvider, cardReaderListenersProvider, cardReaderFactoryProvider, cardReaderIdProvider, bluetoothUtilsProvider, cardReaderHubProvider);
  }

  public static BleBackendListenerV2 provideBleBackendListenerV2(BleDeviceModule instance,
      StateMachineV2 bleConnectionStateMachineV2, BleBackendLegacy bleBackend,
      RealCardReaderListeners cardReaderListeners, CardReaderFactory cardReaderFactory,
      CardReaderId cardReaderId, BluetoothUtils bluetoothUtils, CardReaderHub cardReaderHub) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBleBackendListenerV2(bleConnectionStateMachineV2, bleBackend, cardReaderListeners, cardReaderFactory, cardReaderId, bluetoothUtils, cardReaderHub));
  }
}
