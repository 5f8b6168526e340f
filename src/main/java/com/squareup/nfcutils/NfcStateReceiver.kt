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
 * [NfcStateStream] from the system's adapter-state broadcasts, heard while subscribed. The first
 * value is the adapter's state at subscription.
 */
class NfcStateReceiver @Inject constructor(
  private val context: Application,
  private val nfcAdapterShim: NfcAdapterShim
) : NfcStateStream {
  override fun nfcStateChanged(): Observable<NfcState> = Observable.create<NfcState> { emitter ->
    val receiver = object : BroadcastReceiver() {
      override fun onReceive(
        context: Context,
        intent: Intent
      ) {
        emitter.onNext(
          NfcState.fromAdapterState(
            intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF)
          )
        )
      }
    }
    emitter.onNext(if (nfcAdapterShim.isEnabled()) NfcState.On else NfcState.Off)
    context.registerReceiver(receiver, IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED))
    emitter.setCancellable { context.unregisterReceiver(receiver) }
  }.distinctUntilChanged()
}
