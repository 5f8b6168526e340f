/*
 * Implements NfcAdapterShim over the default adapter. The reader-mode calls go through `call`,
 * which turns a missing adapter or a RuntimeException into a Failure message.
 */
package com.squareup.nfcutils

import android.app.Activity
import android.app.Application
import android.nfc.NfcAdapter
import android.os.Bundle
import com.squareup.nfcutils.NfcAdapterShim.NfcReaderModeResult
import com.squareup.nfcutils.NfcAdapterShim.NfcReaderModeResult.Failure
import com.squareup.nfcutils.NfcAdapterShim.NfcReaderModeResult.Success
import javax.inject.Inject

/** The [NfcAdapterShim] over the device's default adapter, looked up from the application. */
class RealNfcAdapterShim @Inject constructor(
  private val application: Application
) : NfcAdapterShim {
  /**
   * Looked up again on each read rather than cached.
   */
  private val adapter: NfcAdapter?
    get() = NfcAdapter.getDefaultAdapter(application)

  override fun supportsNfc(): Boolean = adapter != null

  override fun isEnabled(): Boolean = adapter?.isEnabled ?: false

  /**
   * Only ON or OFF come back, so a state built from this is never TurningOn or TurningOff.
   */
  override fun adapterState(): Int =
    if (isEnabled()) NfcAdapter.STATE_ON else NfcAdapter.STATE_OFF

  override fun enableReaderMode(
    activity: Activity,
    flags: Int,
    extras: Bundle?,
    callback: NfcAdapter.ReaderCallback
  ): NfcReaderModeResult = call("enableReaderMode") {
    // The adapter's own method takes the callback before the flags, unlike the shim's parameter
    // order.
    it.enableReaderMode(activity, callback, flags, extras)
  }

  override fun disableReaderMode(activity: Activity): NfcReaderModeResult =
    call("disableReaderMode") { it.disableReaderMode(activity) }

  private inline fun call(
    name: String,
    block: (NfcAdapter) -> Unit
  ): NfcReaderModeResult {
    // Without an adapter, both calls return a Failure instead of throwing.
    val nfc = adapter ?: return Failure("$name: this device has no NFC adapter")
    return try {
      block(nfc)
      Success
    } catch (e: RuntimeException) {
      // The adapter throws when the activity is not resumed or the NFC service is gone.
      Failure("$name: ${e.javaClass.simpleName}: ${e.message}")
    }
  }
}
