/*
 * Turns Android Bluetooth discovery broadcasts into callbacks on a BluetoothDiscoverer. initialize
 * registers this receiver on the application context for the discovery-started, device-found and
 * discovery-finished actions, and destroy unregisters it, so the two calls must be paired.
 * onReceive dispatches on the action. A found device is passed on only when its name contains
 * MIURA_DEVICE_NAME, and it is wrapped in a RealBleScanResult first.
 */
package com.squareup.cardreader.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.squareup.cardreader.ble.RealBleScanResult;

import timber.log.Timber;

public class BluetoothDiscoveryBroadcastReceiver extends BroadcastReceiver {
  private final BluetoothDiscoverer bluetoothDiscoverer;

  public BluetoothDiscoveryBroadcastReceiver(BluetoothDiscoverer bluetoothDiscoverer) {
    this.bluetoothDiscoverer = bluetoothDiscoverer;
  }

  public void initialize(Context applicationContext) {
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
    intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
    intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
    // Registering through getApplicationContext ties the receiver to the application's lifetime
    // rather than to whatever context the caller passes in.
    applicationContext.getApplicationContext().registerReceiver(this, intentFilter);
  }

  public void destroy(Context context) {
    // Call this only after initialize, because Android throws IllegalArgumentException when
    // unregistering a receiver that is not registered.
    context.getApplicationContext().unregisterReceiver(this);
  }

  @Override public void onReceive(Context context, Intent intent) {
    final String action = intent.getAction();
    Timber.tag("BluetoothDiscoveryBroadcastReceiver").d("Got event %s", action);
    // Any action other than the three cases below throws; the filter built in initialize admits
    // just these three.
    switch (action) {
      case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
        bluetoothDiscoverer.onDiscoveryStarted();
        break;
      case BluetoothDevice.ACTION_FOUND:
        // EXTRA_DEVICE may be missing, so device is null-checked before its name is logged and
        // before it is reported.
        final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        final String name = device != null ? device.getName() : null;
        Timber.tag("BluetoothDiscoveryBroadcastReceiver").d("Device name: %s", name);

        if (device != null) {
          // Only Miura devices are reported.
          if (deviceIsMiuraDevice(device)) {
            bluetoothDiscoverer.onDeviceFound(new RealBleScanResult(device, false));
          }
        }
        break;
      case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
        bluetoothDiscoverer.onDiscoveryFinished();
        break;
      default:
        throw new IllegalStateException("Unrecognized action: " + action);
    }
  }

  static boolean deviceIsMiuraDevice(BluetoothDevice device) {
    // A device with a null name fails the check and is skipped. Otherwise this is a case-sensitive
    // substring test, so the constant may appear anywhere in the name.
    return device.getName() != null && device.getName().contains(MIURA_DEVICE_NAME);
  }

  public static final String MIURA_DEVICE_NAME = "Miura";
}
