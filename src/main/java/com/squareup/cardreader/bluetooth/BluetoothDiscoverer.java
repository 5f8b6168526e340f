package com.squareup.cardreader.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.WirelessConnection;
import com.squareup.cardreader.WirelessSearcher;
import com.squareup.cardreader.ble.RealBleScanResult;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Provider;

import timber.log.Timber;

/**
 * A listener class for bluetooth connections. Call startSearch to register to receive results
 * on discovered bluetooth devices.
 */
public class BluetoothDiscoverer implements WirelessSearcher {
  /**
   * Delay before discovery is restarted after it finishes while a search is still active: 5 * 1000
   * = 5000.
   */
  private static final int RESTART_DELAY = 5 * 1000;

  private ReplaySubject<WirelessConnection> bluetoothDeviceReplaySubject;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;
  private final BluetoothUtils bluetoothUtils;
  private final MainThread mainThread;
  private final ThreadEnforcer threadEnforcer;
  /**
   * The same instance is both scheduled and cancelled, so stopSearch can drop a restart still
   * pending from onDiscoveryFinished.
   */
  private Runnable runnable = new Runnable() {
    @Override
    public void run() {
      bluetoothAdapterProvider.get().startDiscovery();
    }
  };

  public BluetoothDiscoverer(Provider<BluetoothAdapter> bluetoothAdapterProvider, BluetoothUtils bluetoothUtils,
      MainThread mainThread, @Main ThreadEnforcer threadEnforcer) {
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.bluetoothUtils = bluetoothUtils;
    this.mainThread = mainThread;
    this.threadEnforcer = threadEnforcer;
  }

  /**
   * Stop the current search, will cause the observable returned by {@link #startSearch()} to
   * complete.
   */
  @Override public void stopSearch() {
    threadEnforcer.confine();
    // The pending restart is cancelled first, so discovery does not start again after the search
    // has stopped.
    mainThread.cancel(runnable);
    bluetoothAdapterProvider.get().cancelDiscovery();

    // A null subject means "not searching". A second stopSearch call still cancels discovery but
    // leaves the subject alone.
    if (bluetoothDeviceReplaySubject != null) {
      bluetoothDeviceReplaySubject.onComplete();
      bluetoothDeviceReplaySubject = null;
    }
  }

  /**
   * @return true if there is an active search, false otherwise.
   */
  @Override public boolean isSearching() {
    return bluetoothDeviceReplaySubject != null;
  }

  /**
   * Start searching for wireless devices.
   *
   * @return An observable to listen for discovered devices.
   * @throws IllegalStateException if a search is currently running or bluetooth is not available.
   */
  @Override public Observable<WirelessConnection> startSearch() {
    threadEnforcer.confine();
    if (isSearching()) {
      throw new IllegalStateException("Scan already started.");
    }
    if (!bluetoothUtils.isEnabled()) {
      throw new IllegalStateException("Bluetooth not enabled.");
    }
    if (!bluetoothUtils.supportsBluetooth()) {
      throw new IllegalStateException("Bluetooth not supported.");
    }

    Timber.tag("BluetoothDiscoverer").d("Started Bluetooth Scan");
    // Any device reported before the subject is assigned below is dropped by onDeviceFound,
    // because isSearching() is still false.
    bluetoothAdapterProvider.get().startDiscovery();

    // The ReplaySubject keeps every device found, so a late subscriber also receives earlier
    // results. The distinct filter on address drops repeats, such as the same device found again
    // after a restart.
    bluetoothDeviceReplaySubject = ReplaySubject.create();
    return bluetoothDeviceReplaySubject.distinct(
        input -> input.getAddress()
    );
  }

  /**
   * Retrieve already paired devices without any scanning.
   * @return A set of wireless connections that have been previously bonded and should be
   * connectable.
   */
  public Set<WirelessConnection> getBondedDevices() {
    // Returns an empty set, never null, when Bluetooth is off or unsupported.
    Set<WirelessConnection> bondedDevices = new HashSet<>();
    if (!bluetoothUtils.isEnabled()) return bondedDevices;
    if (!bluetoothUtils.supportsBluetooth()) return bondedDevices;

    for (BluetoothDevice device : bluetoothAdapterProvider.get().getBondedDevices()) {
      if (BluetoothDiscoveryBroadcastReceiver.deviceIsMiuraDevice(device)) {
        bondedDevices.add(new RealBleScanResult(device, false));
      }
    }
    return bondedDevices;
  }

  /**
   * Called when bluetooth discovery is finished.
   */
  void onDiscoveryFinished() {
    // Discovery ends on its own. While a search is active, another startDiscovery is scheduled, so
    // scanning repeats until stopSearch.
    if (isSearching()) {
      mainThread.executeDelayed(runnable,
          RESTART_DELAY);
    }
  }

  /**
   * Called when bluetooth discovery has started.
   */
  void onDiscoveryStarted() {

  }

  /**
   * Called when a device is found.
   *
   * @param device The found device.
   */
  void onDeviceFound(WirelessConnection device) {
    if (isSearching()) {
      bluetoothDeviceReplaySubject.onNext(device);
    }
  }
}
