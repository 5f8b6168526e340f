/*
 * Declares how BLE scanning, Bluetooth discovery and the BLE worker thread are provided. The
 * nested Prod module supplies the system scanner and device count initializer, and binds
 * WirelessSearcher to BluetoothDiscoverer rather than BleScanner. The outer module creates one
 * BleScanner and one HandlerThread-backed Handler per app scope, and the BLE Thread, coroutine
 * dispatcher and ThreadEnforcer are all derived from that Handler. On devices without BLE a no-op
 * system scanner is supplied instead of the real one.
 */
package com.squareup.cardreader.ble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.RealCardReaderListeners;
import com.squareup.cardreader.WirelessSearcher;
import com.squareup.cardreader.bluetooth.BluetoothDiscoverer;
import com.squareup.cardreader.bluetooth.BluetoothDiscoveryBroadcastReceiver;
import com.squareup.logging.BluetoothDevicesCountInitializer;
import com.squareup.logging.RealBluetoothDevicesCountInitializer;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;

import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import dagger.Module;
import dagger.Provides;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

@Module
public class GlobalBleModule {
  @Module
  public static class Prod {
    @Provides SystemBleScanner provideSystemBleScanner(BluetoothUtils bluetoothUtils,
        Provider<BluetoothLeScanner> bluetoothLeScanner, Provider<BleScanner> bleScanner, BleScanFilter bleScanFilter) {
      return getRealSystemBleScanner(bluetoothUtils, bluetoothLeScanner, bleScanner, bleScanFilter);
    }

    @Provides BluetoothDevicesCountInitializer provideBluetoothDevicesCountInitializer(
        Application application, RealCardReaderListeners realCardReaderListeners,
        Provider<BluetoothAdapter> bluetoothAdapterProvider, BluetoothUtils bluetoothUtils) {
      return getRealBluetoothDevicesCountInitializer(application, realCardReaderListeners, bluetoothAdapterProvider, bluetoothUtils);
    }

    /**
     * Searches requested through WirelessSearcher go to BluetoothDiscoverer; BleScanner is not
     * bound to that interface here.
     */
    @Provides WirelessSearcher provideWirelessSearcher(BluetoothDiscoverer bluetoothDiscoverer) {
      return bluetoothDiscoverer;
    }
  }

  @Provides BleBondingBroadcastReceiver provideBleBondingBroadcastReceiver() {
    return new BleBondingBroadcastReceiver();
  }

  @Provides BleScanFilter provideBleScanFilter() {
    return new BleScanFilter();
  }

  /**
   * App-scoped so the single active search subject is shared, and the Provider<BleScanner> given
   * to the system scanner resolves to this same instance for its callbacks.
   */
  @Provides @SingleIn(AppScope.class) BleScanner provideBleScanner(BluetoothUtils bluetoothUtils, MainThread mainThread,
      SystemBleScanner systemBleScanner, BleScanFilter bleScanFilter, @Main ThreadEnforcer threadEnforcer) {
    return new BleScanner(mainThread, bluetoothUtils, systemBleScanner, bleScanFilter, threadEnforcer);
  }

  /**
   * A single HandlerThread is started once per app scope at a slightly raised priority. The thread,
   * dispatcher and enforcer below are all derived from the Handler they receive.
   */
  @Provides @SingleIn(AppScope.class) Handler provideBleExecutor() {
    final HandlerThread handlerThread = new HandlerThread("Sq-BLE", Process.THREAD_PRIORITY_MORE_FAVORABLE);
    // The thread must be started before getLooper, which otherwise has no looper to return for the
    // Handler.
    handlerThread.start();
    return new Handler(handlerThread.getLooper());
  }

  @Provides BluetoothDiscoverer provideBluetoothDiscoverer(Provider<BluetoothAdapter> bluetoothAdapter,
      BluetoothUtils bluetoothUtils, MainThread mainThread,
      @Main ThreadEnforcer threadEnforcer) {
    return new BluetoothDiscoverer(bluetoothAdapter, bluetoothUtils, mainThread, threadEnforcer);
  }

  @Provides BluetoothDiscoveryBroadcastReceiver provideBluetoothDiscoveryBroadcastReceiver(BluetoothDiscoverer bluetoothDiscoverer) {
    return new BluetoothDiscoveryBroadcastReceiver(bluetoothDiscoverer);
  }

  /**
   * Unscoped but reads the thread from the single app-scoped Handler, so every request gets the
   * same Thread.
   */
  @Provides static Thread provideBleThread(Handler bleExecutor) {
    return bleExecutor.getLooper().getThread();
  }

  /**
   * Coroutines on this dispatcher run on the BLE Handler's looper thread.
   */
  @Provides static CoroutineDispatcher provideBleDispatcher(Handler bleHandler) {
    return HandlerDispatcherKt.from(bleHandler);
  }

  @Provides static ThreadEnforcer provideBleThreadEnforcer(Provider<Thread> bleThread) {
    // The BLE thread is looked up lazily, each time the enforcer needs it.
    return bleThread::get;
  }

  public static SystemBleScanner getRealSystemBleScanner(BluetoothUtils bluetoothUtils,
      Provider<BluetoothLeScanner> leScanner, Provider<BleScanner> bleScanner, BleScanFilter bleScanFilter) {
    // Without BLE support NO_OP is returned and neither provider is queried, so no LE scanner or
    // BleScanner is looked up.
    if (!bluetoothUtils.supportsBle()) {
      return SystemBleScanner.NO_OP;
    }
    return new RealSystemBleScanner(leScanner, bleScanner, bleScanFilter);
  }

  public static BluetoothDevicesCountInitializer getRealBluetoothDevicesCountInitializer (
      Application application, RealCardReaderListeners realCardReaderListeners,
      Provider<BluetoothAdapter> bluetoothAdapterProvider, BluetoothUtils bluetoothUtils) {
    // The BluetoothManager is fetched from system services when the initializer is built, while
    // the adapter stays behind its provider until asked for.
    return new RealBluetoothDevicesCountInitializer(application,
        (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE),
        realCardReaderListeners,
        bluetoothAdapterProvider,
        bluetoothUtils);
  }
}
