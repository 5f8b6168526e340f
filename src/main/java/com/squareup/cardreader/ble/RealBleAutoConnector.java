/*
 * Registers card readers for automatic BLE connection: saved readers that are not Bluetooth
 * classic, plus any bonded LE device whose name starts with the Square Reader prefix and has no
 * reader yet. initialize() subscribes to bond, Bluetooth-status and pairing callbacks, then runs
 * createConnections right away if native libraries are loaded, or later from onLibrariesLoaded.
 * createConnections registers saved readers first and then passes bonded devices through onBonded.
 * destroy() releases the logger and drops every subscription, so it pairs with initialize.
 */
package com.squareup.cardreader.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.squareup.analytics.ReaderEventName;
import com.squareup.cardreader.BlePairingListener;
import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.SavedCardReader;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.cardreader.loader.LibraryLoader;
import com.squareup.dipper.events.BleErrorType;
import com.squareup.settings.server.Features;
import com.squareup.ui.settings.paymentdevices.CardReaderOracle;
import com.squareup.ui.settings.paymentdevices.StoredCardReaders;
import com.squareup.ui.settings.paymentdevices.pairing.WirelessPairingEventListener;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Auto connects to wireless readers as necessary.
 */
@Deprecated
public class RealBleAutoConnector implements
    BleAutoConnector,
    BleBondingBroadcastReceiver.BleBondSuccessListener,
    BlePairingListener,
    BluetoothStatusListener,
    LibraryLoader.LibraryLoaderListener {

  /**
   * Case-sensitive prefix test used in onBonded: a bonded LE device named "Square Reader 1A2B"
   * qualifies, while "square reader" or a null name does not.
   */
  private static final String squareReaderNamePrefix = "Square Reader";

  private final BleBondingBroadcastReceiver bleBondingBroadcastReceiver;
  private final BleEventLogFilter bleEventLogFilter;
  private final BluetoothUtils bluetoothUtils;
  private final BluetoothStatusReceiver bluetoothStatusReceiver;
  private final CardReaderFactory cardReaderFactory;
  private final CardReaderListeners cardReaderListeners;
  private final Provider<BluetoothAdapter> bluetoothAdapter;
  private final Features features;
  private final LibraryLoader libraryLoader;
  private final WirelessPairingEventListener wirelessPairingEventListener;
  private final StoredCardReaders storedCardReaders;
  /**
   * Set from bleEventLogFilter in initialize and handed back in destroy; it is null until
   * initialize runs, and the logging paths do not check for that.
   */
  private BleEventLogFilter.ContextualBleLogger bleLogger;

  /**
   * Only the pairing event listener is taken from cardReaderOracle; the oracle itself is not kept.
   * The adapter stays a Provider and is resolved at each use.
   */
  @Inject public RealBleAutoConnector(BleEventLogFilter bleEventLogFilter,
      Provider<BluetoothAdapter> bluetoothAdapter,
      BleBondingBroadcastReceiver bleBondingBroadcastReceiver,
      BluetoothUtils bluetoothUtils,
      BluetoothStatusReceiver bluetoothStatusReceiver,
      CardReaderFactory cardReaderFactory,
      CardReaderListeners cardReaderListeners,
      CardReaderOracle cardReaderOracle,
      Features features,
      LibraryLoader libraryLoader,
      StoredCardReaders storedCardReaders) {
    this.bleBondingBroadcastReceiver = bleBondingBroadcastReceiver;
    this.bleEventLogFilter = bleEventLogFilter;
    this.bluetoothUtils = bluetoothUtils;
    this.bluetoothStatusReceiver = bluetoothStatusReceiver;
    this.bluetoothAdapter = bluetoothAdapter;
    this.cardReaderFactory = cardReaderFactory;
    this.cardReaderListeners = cardReaderListeners;
    this.features = features;
    this.libraryLoader = libraryLoader;
    this.wirelessPairingEventListener = cardReaderOracle.getPairingEventListener();
    this.storedCardReaders = storedCardReaders;
  }

  /**
   * Listeners are registered before the library check, so bond and Bluetooth events can arrive
   * before connections are created; createConnections re-checks library state itself.
   */
  @Override public void initialize() {
    bleBondingBroadcastReceiver.addBondSuccessListener(this);
    bluetoothStatusReceiver.addBluetoothStatusListener(this);
    cardReaderListeners.addBlePairingListener(this);

    bleLogger = bleEventLogFilter.getLogger();

    if (libraryLoader.isLoaded()) {
      performInitializationTasks();
    } else {
      // defer until libraries are loaded
      libraryLoader.addLibraryLoadedListener(this);
    }
  }

  /**
   * The library listener is removed here as well, covering a destroy that comes before libraries
   * finish loading.
   */
  @Override public void destroy() {
    bleEventLogFilter.releaseLogger(bleLogger);

    bleBondingBroadcastReceiver.removeBondSuccessListener(this);
    bluetoothStatusReceiver.removeBluetoothStatusListener(this);
    cardReaderListeners.removeBlePairingListener(this);
    libraryLoader.removeLibraryLoadedListener(this);
  }

  /**
   * Runs once: unsubscribes first, then does the initialization that initialize deferred.
   */
  @Override public void onLibrariesLoaded() {
    libraryLoader.removeLibraryLoadedListener(this);
    performInitializationTasks();
  }

  /**
   * Only unsubscribes; no auto-connect work is started when loading fails.
   */
  @Override public void onLibrariesFailedToLoad(String reportedAbi) {
    libraryLoader.removeLibraryLoadedListener(this);
  }

  /**
   * Each time Bluetooth turns on, connections are rebuilt through the same gated path as
   * initialization.
   */
  @Override public void onBluetoothEnabled() {
    createConnections();
  }

  @Override public void onBluetoothDisabled() {
  }

  @Override public void onPairingSuccess(WirelessConnection connection) {
    bleLogger.logEvent(ReaderEventName.BLE_PAIRING_NO_CONFIRMATION_NEEDED, connection);
  }

  @Override public void onPairingFailed(WirelessConnection connection, BleErrorType errorType) {
  }

  /**
   * Logs the forced unpair and reports it to the pairing event listener as a failed pairing for
   * that address.
   */
  @Override public void onReaderForceUnPair(WirelessConnection connection) {
    bleLogger.logEvent(ReaderEventName.BLE_PAIRING_FORGETTING_DURING_AUTO_CONNECT, connection);
    wirelessPairingEventListener.failedPairing(connection.getAddress());
  }

  /**
   * All four checks must pass: with BLE enabled and libraries loaded but USE_R12 off, nothing is
   * registered.
   */
  void createConnections() {
    if (bluetoothUtils.supportsBle()
        && bluetoothUtils.isEnabled()
        && libraryLoader.isLoaded()
        && features.isEnabled(Features.Feature.USE_R12)) {
      connectToWirelessReaders();
    }
  }

  void attemptConnectionToBondedDevices() {
    Set<BluetoothDevice> bondedDevices = bluetoothAdapter.get().getBondedDevices();
    // A null bonded set is treated as no bonded devices.
    if (bondedDevices == null) {
      return;
    }

    for (BluetoothDevice bluetoothDevice : bondedDevices) {
      onBonded(bluetoothDevice);
    }
  }

  private void performInitializationTasks() {
    createConnections();
  }

  /**
   * Reached both from live bond broadcasts and from attemptConnectionToBondedDevices, so both
   * apply the same filters.
   */
  @Override public void onBonded(final BluetoothDevice device) {
    if (!bluetoothUtils.supportsBle()) {
      return;
    }

    // Skipping saved readers prevents a second registration, because connectToWirelessReaders
    // registers them before its bonded-device pass.
    if (cardReaderFactory.hasCardReaderWithAddress(device.getAddress())
        || storedCardReaders.getSavedCardReaders().containsKey(device.getAddress())) {
      // This device already has a CardReader or is a saved reader.
      return;
    }

    WirelessConnection connection = WirelessConnection.Factory.forBluetoothDevice(device);
    String name = device.getName();

    // Only pure LE devices are considered; classic and dual-mode devices fall through and are
    // ignored.
    if (device.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
      if (!features.isEnabled(Features.Feature.USE_R12)) {
        // BLE readers are only auto connected when R12 is enabled
        return;
      }

      // Only auto connect to devices whose name marks them as Square readers.
      if (name != null && name.startsWith(squareReaderNamePrefix)) {
        cardReaderFactory.forBleAutoConnect(connection);
      }
    }
  }

  private void connectToWirelessReaders() {
    // Every saved entry gets a connection built from its address key, but only entries that are
    // not Bluetooth classic are registered, and only while USE_R12 is on.
    for (Map.Entry<String, SavedCardReader> entry : storedCardReaders.getSavedCardReaders()
        .entrySet()) {

      // Define connections for those we already know we've saved
      WirelessConnection connection = WirelessConnection.Factory.forBluetoothDevice(
          bluetoothAdapter.get()
              .getRemoteDevice(entry.getKey()));
      // only BLE readers are registered for auto connect, not Bluetooth classic ones
      if (!entry.getValue().isBluetoothClassic && features.isEnabled(Features.Feature.USE_R12)) {
        bleLogger.logEvent(ReaderEventName.BLE_REGISTERING_FOR_AUTO_CONNECT, connection);
        cardReaderFactory.forBleAutoConnect(connection);
      }
    }

    // Immediately attempt to connect to currently bonded devices
    attemptConnectionToBondedDevices();
  }
}
