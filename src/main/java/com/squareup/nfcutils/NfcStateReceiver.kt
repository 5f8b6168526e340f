/*
 * Turns the NFC adapter's state-changed broadcasts into an Observable of NfcState, seeded with the
 * shim's current state.
 */
package com.squareup.nfcutils

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The [NfcStateStream] of the adapter's state-changed broadcasts. Each subscriber gets the
 * current state first; the receiver is registered while someone subscribes.
 */
class NfcStateReceiver @Inject constructor(
  private val context: Application,
  private val nfcAdapterShim: NfcAdapterShim
) : NfcStateStream {

  /**
   * Each subscription registers its own receiver and unregisters it on dispose. The current state
   * is emitted after registering, so a change in between is still delivered.
   * `distinctUntilChanged` drops repeats: a current On followed by an On broadcast yields one On.
   */
  override fun nfcStateChanged(): Observable<NfcState> = Observable.create<NfcState> { emitter ->
    val receiver = object : BroadcastReceiver() {
      override fun onReceive(
        context: Context,
        intent: Intent
      ) {
        // A broadcast without the extra reads as STATE_OFF, that is Off.
        val state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF)
        emitter.onNext(NfcState.fromAdapterState(state))
      }
    }
    context.registerReceiver(receiver, IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED))
    emitter.setCancellable { context.unregisterReceiver(receiver) }
    emitter.onNext(NfcState.fromAdapterState(nfcAdapterShim.adapterState()))
  }.distinctUntilChanged()
}
