/*
 * Exposes whether Bluetooth is on as a replaying `Observable`, kept for the whole app scope. On
 * scope entry it seeds the relay with the current state and only then registers for adapter state
 * broadcasts. Each broadcast is then mapped to `true` or `false` and pushed into the same relay.
 * Seeding first means subscribers get a value at once instead of waiting for the next state
 * change.
 */
package com.squareup.btscan

import android.app.Application
import android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED
import android.bluetooth.BluetoothAdapter.EXTRA_STATE
import android.bluetooth.BluetoothAdapter.STATE_OFF
import android.bluetooth.BluetoothAdapter.STATE_ON
import android.bluetooth.BluetoothAdapter.STATE_TURNING_OFF
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.cardreader.BluetoothUtils
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped
import timber.log.Timber

@SingleIn(AppScope::class)
class BluetoothStatusReceiver @Inject constructor(
  private val bluetoothUtils: BluetoothUtils,
  private val application: Application
) : BroadcastReceiver(), BluetoothStatusStream, Scoped {

  /**
   * It stays empty until `onEnterScope`, so anyone who subscribes earlier receives nothing until
   * the seed arrives, then gets the latest value replayed.
   */
  private val _isEnabled = BehaviorRelay.create<Boolean>()

  override fun onEnterScope(scope: MortarScope) {
    _isEnabled.accept(bluetoothUtils.isEnabled())

    application.registerReceiver(this, IntentFilter(ACTION_STATE_CHANGED))
  }

  override fun onExitScope() {
    // This must pair with the registration in `onEnterScope`; unregistering a receiver that was
    // never registered throws.
    application.unregisterReceiver(this)
  }

  override fun isEnabled(): Observable<Boolean> {
    // Returned typed as `Observable`, so callers can subscribe but cannot push values through this
    // method.
    return _isEnabled
  }

  override fun onReceive(
    context: Context,
    intent: Intent
  ) {
    // The `-1` default for a missing extra matches no state, so it falls into the ignore branch.
    val state = intent.getIntExtra(
        EXTRA_STATE, -1)
    Timber.tag("BluetoothStatusReceiver").d("Received bluetooth state: %s", state)

    when (state) {
      // `TURNING_OFF` already counts as off, so consumers react before shutdown completes.
      // `TURNING_ON` is ignored, so the value stays `false` until `STATE_ON` arrives.
      STATE_OFF, STATE_TURNING_OFF -> _isEnabled.accept(false)
      STATE_ON -> _isEnabled.accept(true)
      else -> { // Do nothing.
      }
    }
  }
}
