package com.squareup.nfcutils

import android.app.Activity
import android.nfc.NfcAdapter
import android.os.Bundle

/** The calls made on the device's [NfcAdapter], so that code can run where it has none. */
interface NfcAdapterShim {
  /** True when the device has an NFC adapter at all. */
  fun supportsNfc(): Boolean

  /** True when the device has an NFC adapter and it is turned on. */
  fun isEnabled(): Boolean

  /** The adapter's state, one of the [NfcAdapter] STATE_ constants ([NfcAdapter.STATE_OFF] without one). */
  fun adapterState(): Int

  /** Puts [activity] in reader mode: tags found while it is resumed go to [callback]. */
  fun enableReaderMode(
    activity: Activity,
    flags: Int,
    extras: Bundle?,
    callback: NfcAdapter.ReaderCallback
  ): NfcReaderModeResult

  /** Takes [activity] out of reader mode. */
  fun disableReaderMode(activity: Activity): NfcReaderModeResult

  /** How a reader mode call went. */
  sealed class NfcReaderModeResult {
    object Success : NfcReaderModeResult()
    data class Failure(val message: String) : NfcReaderModeResult()
  }
}
