package com.squareup.nfcutils

import android.app.Activity
import android.nfc.NfcAdapter
import android.os.Bundle

/** The device's NFC adapter, or its absence, behind calls that report failures as values. */
interface NfcAdapterShim {
  /** Whether the device has an NFC adapter at all. */
  fun supportsNfc(): Boolean

  /** Whether NFC is switched on now (false without an adapter). */
  fun isEnabled(): Boolean

  /** Puts [activity] in reader mode: tags found while it is resumed go to [callback]. */
  fun enableReaderMode(
    activity: Activity,
    flags: Int,
    extras: Bundle?,
    callback: NfcAdapter.ReaderCallback
  ): NfcReaderModeResult

  fun disableReaderMode(activity: Activity): NfcReaderModeResult

  /** How a reader mode call went. */
  sealed class NfcReaderModeResult {
    object Success : NfcReaderModeResult()

    /** The call failed (no adapter, or the system refused); [message] says why. */
    data class Failure(val message: String) : NfcReaderModeResult()
  }
}
