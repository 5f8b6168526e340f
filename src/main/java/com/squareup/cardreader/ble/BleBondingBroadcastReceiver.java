/*
 * Receives Android bond state change broadcasts, logs each transition and tells the registered
 * listeners when a device reaches BOND_BONDED. initialize registers the receiver and destroy
 * unregisters it, so the two calls must be paired on a matching Context. Listeners live in a
 * copy-on-write set, so adding or removing one while onReceive is iterating is allowed, and adding
 * the same listener twice has no extra effect.
 */
package com.squareup.cardreader.ble;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import timber.log.Timber;

@Deprecated
public class BleBondingBroadcastReceiver extends BroadcastReceiver {

  /**
   * Extra key read only to log why a bond ended in BOND_NONE.
   */
  private final static String BONDING_NONE_REASON = "android.bluetooth.device.extra.REASON";
  private final Set<BleBondSuccessListener> externalListeners = new CopyOnWriteArraySet<>();

  public BleBondingBroadcastReceiver() {
  }

  public void initialize(final Context context) {
    context.registerReceiver(this, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
  }

  public void destroy(final Context context) {
    context.unregisterReceiver(this);
  }

  public void addBondSuccessListener(BleBondSuccessListener listener) {
    this.externalListeners.add(listener);
  }

  public void removeBondSuccessListener(BleBondSuccessListener listener) {
    this.externalListeners.remove(listener);
  }

  @Override public void onReceive(Context context, Intent intent) {
    final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
    // A missing state extra falls back to BluetoothDevice.ERROR, which getName does not accept.
    final int previousState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
        BluetoothDevice.ERROR);
    final int state =
        intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);

    Timber.tag("BleBondingBroadcastReceiver").d(
        "Bonding state changed from %s to %s for device %s",
        getName(previousState), getName(state), device.getAddress());

    switch (state) {
      case BluetoothDevice.BOND_BONDED:
        for (BleBondSuccessListener listener : externalListeners) {
          listener.onBonded(device);
        }
        break;
      // BOND_NONE only logs the reason when one is present; BOND_BONDING and any other state fall
      // through without notifying anyone.
      case BluetoothDevice.BOND_NONE:
        if (intent.hasExtra(BONDING_NONE_REASON)) {
          Timber.tag("BleBondingBroadcastReceiver").d("Bonding none reason is: %d", intent
              .getIntExtra(BONDING_NONE_REASON, -1));
        }
        break;
    }
  }

  /**
   * Any value other than the three bond states, including the ERROR default, throws; because
   * onReceive calls this while logging, such a broadcast ends with the exception before any
   * listener is notified.
   */
  private static String getName(int state) {
    switch (state) {
      case BluetoothDevice.BOND_BONDING:
        return "bonding";
      case BluetoothDevice.BOND_BONDED:
        return "bonded";
      case BluetoothDevice.BOND_NONE:
        return "none";
      default:
        throw new IllegalStateException("Unknown int value: " + state);
    }
  }

  interface BleBondSuccessListener {
    void onBonded(BluetoothDevice device);
  }
}
