/*
 * Tracks whether the Bluetooth adapter is on and tells registered listeners when that changes.
 * initialize seeds the state from BluetoothUtils and registers for adapter state broadcasts, and
 * destroy unregisters the same receiver. onReceive logs every reported state, then treats turning
 * off and off as disabled and on as enabled, ignoring turning on and unknown values. Listeners are
 * called only on an actual change, in the order they were added.
 */
package com.squareup.cardreader.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReaderListeners;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

import static android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED;
import static android.bluetooth.BluetoothAdapter.EXTRA_STATE;
import static android.bluetooth.BluetoothAdapter.STATE_OFF;
import static android.bluetooth.BluetoothAdapter.STATE_ON;
import static android.bluetooth.BluetoothAdapter.STATE_TURNING_OFF;
import static android.bluetooth.BluetoothAdapter.STATE_TURNING_ON;

@Deprecated
public class BluetoothStatusReceiver extends BroadcastReceiver {

  /**
   * A LinkedHashSet keeps callbacks in insertion order and ignores a second add of the same
   * listener.
   */
  private final Set<BluetoothStatusListener> externalListeners;
  private final CardReaderListeners cardReaderListeners;
  private final BluetoothUtils bluetoothUtils;

  /**
   * Last state reported to listeners; handleNewState compares against it so that repeated
   * broadcasts trigger only one callback.
   */
  private boolean stateEnabled = false;

  @Inject public BluetoothStatusReceiver(
      CardReaderListeners cardReaderListeners,
      BluetoothUtils bluetoothUtils) {
    this.cardReaderListeners = cardReaderListeners;
    this.externalListeners = new LinkedHashSet<>();
    this.bluetoothUtils = bluetoothUtils;
  }

  public void initialize(Context context) {
    stateEnabled = bluetoothUtils.isEnabled();
    context.registerReceiver(this, new IntentFilter(ACTION_STATE_CHANGED));
    // The initial state is only logged; no listener is notified here.
    logBluetoothState(stateEnabled ? STATE_ON : STATE_OFF);
  }

  public void destroy(Context context) {
    context.unregisterReceiver(this);
  }

  @Override public void onReceive(Context context, Intent intent) {
    // -1 is the fallback when the extra is absent; it matches no case below, so it is logged as
    // Unknown and changes nothing.
    final int state = intent.getIntExtra(EXTRA_STATE, -1);

    logBluetoothState(state);

    switch (state) {
      // TURNING_OFF already counts as disabled, so listeners hear it before the adapter finishes;
      // the OFF that follows is then a no-op.
      case STATE_TURNING_OFF:
      case STATE_OFF:
        handleNewState(false);
        break;
      case STATE_ON:
        handleNewState(true);
        break;
    }
  }

  private void handleNewState(final boolean newState) {
    // Example: stateEnabled true, broadcasts TURNING_OFF then OFF; the first flips it to false and
    // calls onBluetoothDisabled, the second returns here.
    if (newState == stateEnabled) {
      return;
    }
    stateEnabled = newState;
    if (stateEnabled) {
      for (BluetoothStatusListener listener : externalListeners) {
        listener.onBluetoothEnabled();
      }
    } else {
      for (BluetoothStatusListener listener : externalListeners) {
        listener.onBluetoothDisabled();
      }
    }
  }

  private void logBluetoothState(int state) {
    final String stateString;
    switch (state) {
      case STATE_OFF: stateString = "Off"; break;
      case STATE_ON: stateString = "On"; break;
      case STATE_TURNING_ON: stateString = "Turning On"; break;
      case STATE_TURNING_OFF: stateString = "Turning Off"; break;
      default: stateString = "Unknown"; break;
    }

    // Each state is logged together with the device's BLE and classic Bluetooth support flags.
    cardReaderListeners.getReaderEventLogger().logBluetoothStatusChanged(
        stateString,
        bluetoothUtils.supportsBle(),
        bluetoothUtils.supportsBluetooth());
  }

  public void addBluetoothStatusListener(BluetoothStatusListener listener) {
    externalListeners.add(listener);
  }

  public void removeBluetoothStatusListener(BluetoothStatusListener listener) {
    externalListeners.remove(listener);
  }
}
