/*
 * Per-reader Dagger module that holds the WirelessConnection and BleConnectType for one BLE
 * reader. Its instance provider methods read those two values to supply the device, address, name,
 * auto-connect flag and connection state machine, while the static methods need no per-reader
 * state. BleBackendLegacy and BleBackendListenerV2 depend on each other, and the cycle is broken
 * because BleBackendLegacy takes a Provider of its Listener and resolves it only when it first
 * needs it.
 */
package com.squareup.cardreader.ble;

import android.app.Application;
import android.bluetooth.BluetoothDevice;

import com.squareup.blecoroutines.RealConnectable;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderConnector;
import com.squareup.cardreader.CardReaderContext;
import com.squareup.cardreader.CardReaderDispatch;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderPointer;
import com.squareup.cardreader.LcrBackend;
import com.squareup.cardreader.LocalCardReaderModule;
import com.squareup.cardreader.MutableCardReaderHub;
import com.squareup.cardreader.RealCardReaderListeners;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.cardreader.ble.lock.BleLock;
import com.squareup.cardreader.lcr.BleBackendNativeInterface;
import com.squareup.cardreader.lcr.CardreaderNativeInterface;
import com.squareup.thread.Main;
import com.squareup.thread.executor.MainThread;
import com.squareup.tmn.TmnTimings;

import dagger.Provides;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import java.util.concurrent.ExecutorService;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Qualifier;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger module that provides BLE-specific dependencies for this card reader instance.
 */
@dagger.Module(includes = LocalCardReaderModule.class)
public class BleDeviceModule {

  private final WirelessConnection wirelessConnection;
  private final BleConnectType bleConnectType;

  public BleDeviceModule(WirelessConnection wirelessConnection,
      BleConnectType bleConnectType) {
    this.wirelessConnection = wirelessConnection;
    this.bleConnectType = bleConnectType;
  }

  /**
   * Every graph built with this module reports its connection type as BLE.
   */
  @Provides static CardReaderInfo.ConnectionType provideConnectionType() {
    return CardReaderInfo.ConnectionType.BLE;
  }

  /**
   * The device, address and name are read from the WirelessConnection each time they are provided,
   * not copied when the module is constructed.
   */
  @Provides BluetoothDevice provideBluetoothDevice() {
    return wirelessConnection.getBluetoothDevice();
  }

  @Provides @Named("cardReaderAddress") String provideCardReaderAddress() {
    return wirelessConnection.getAddress();
  }

  @Provides @Named("cardReaderName") String provideCardReaderName() {
    return wirelessConnection.getName();
  }

  @Provides BleBackendListenerV2 provideBleBackendListenerV2(
      StateMachineV2 bleConnectionStateMachineV2,
      BleBackendLegacy bleBackend,
      RealCardReaderListeners cardReaderListeners,
      CardReaderFactory cardReaderFactory,
      CardReaderId cardReaderId,
      BluetoothUtils bluetoothUtils,
      CardReaderHub cardReaderHub) {
    // The auto-connect choice from BleConnectType is passed in here, and the same flag is given to
    // the state machine in provideBleConnectionStateMachineV2.
    return new BleBackendListenerV2(bleConnectionStateMachineV2,
        bleBackend,
        cardReaderListeners,
        wirelessConnection,
        cardReaderFactory,
        cardReaderId,
        bluetoothUtils,
        bleConnectType.isAutoConnect(),
        cardReaderHub);
  }

  @Provides static BleBackendLegacy provideBleBackend(
      Provider<BleBackendLegacy.Listener> listener,
      CardReaderInfo cardReaderInfo,
      Provider<CardReaderConnector> cardReaderConnector,
      Provider<CardReaderDispatch> cardReaderDispatch,
      Provider<CardReaderPointer> session,
      ExecutorService lcrExecutor,
      MainThread mainThread,
      BleBackendNativeInterface bleBackendNative,
      CardreaderNativeInterface cardreaderNative,
      TmnTimings tmnTimings) {
    // The CardReaderPointer provider is passed in as the backend's cardReaderPointer, which is
    // read only when cardReaderInitialized runs.
    return new BleBackendLegacy(listener, cardReaderInfo,
        cardReaderConnector, cardReaderDispatch, session, lcrExecutor,
        mainThread,
        bleBackendNative,
        cardreaderNative,
        tmnTimings);
  }

  @Provides StateMachineV2 provideBleConnectionStateMachineV2(Application application,
      MainThread mainThread,
      @Main.Posted CoroutineDispatcher mainDispatcher,
      CoroutineDispatcher bleDispatcher,
      TmnTimings tmnTimings,
      BleLock bleLock) {
    // The state machine is keyed by the reader's address and gets a RealConnectable that runs on
    // the posted main dispatcher, while the separate BLE dispatcher and the shared BleLock are
    // handed over as given.
    return Factory.create(application, wirelessConnection.getAddress(),
        bleConnectType.isAutoConnect(), mainThread, mainDispatcher, bleDispatcher,
        new RealConnectable(mainDispatcher, wirelessConnection, tmnTimings), bleLock);
  }

  @Provides
  BleCardReaderGraphInitializer provideBleCardReaderGraphInitializer(
      BleBackendListenerV2 bleBackendListenerV2) {
    // The graph initializer gets both the listener and the connect type, so it can act on the same
    // auto-connect flag as the listener.
    return new BleCardReaderGraphInitializer(bleBackendListenerV2, bleConnectType);
  }

  @Provides static CardReaderConnector provideCardReaderConnector(CardReaderContext cardReaderContext,
      MutableCardReaderHub cardReaderHub, MainThread mainThread) {
    return new CardReaderConnector(cardReaderContext, cardReaderHub, mainThread);
  }

  /**
   * The same BleBackendLegacy instance this graph provides also fills the generic LcrBackend
   * binding.
   */
  @Provides static LcrBackend provideLcrBackend(BleBackendLegacy bleBackend) {
    return bleBackend;
  }

  /**
   * Binds BleBackendListenerV2 as the listener that BleBackendLegacy reaches through its Provider,
   * which completes the cycle described above.
   */
  @Provides BleBackendLegacy.Listener provideBleBackendListener(
      BleBackendListenerV2 bleBackendListenerV2) {
    return bleBackendListenerV2;
  }

  @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
  @Qualifier
  public @interface BLE {
  }
}
