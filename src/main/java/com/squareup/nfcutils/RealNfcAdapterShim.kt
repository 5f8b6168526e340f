package com.squareup.nfcutils

import android.app.Activity
import android.app.Application
import android.nfc.NfcAdapter
import android.os.Bundle
import com.squareup.nfcutils.NfcAdapterShim.NfcReaderModeResult
import javax.inject.Inject

/** [NfcAdapterShim] over the system's default adapter, read when each call is made. */
class RealNfcAdapterShim @Inject constructor(
  private val application: Application
) : NfcAdapterShim {
  private val adapter: NfcAdapter?
    get() = NfcAdapter.getDefaultAdapter(application)

  override fun supportsNfc(): Boolean = adapter != null

  override fun isEnabled(): Boolean = adapter?.isEnabled == true

  override fun enableReaderMode(
    activity: Activity,
    flags: Int,
    extras: Bundle?,
    callback: NfcAdapter.ReaderCallback
  ): NfcReaderModeResult = call { it.enableReaderMode(activity, callback, flags, extras) }

  override fun disableReaderMode(activity: Activity): NfcReaderModeResult =
    call { it.disableReaderMode(activity) }

  private fun call(block: (NfcAdapter) -> Unit): NfcReaderModeResult {
    val adapter = adapter ?: return NfcReaderModeResult.Failure("No NFC adapter")
    return try {
      block(adapter)
      NfcReaderModeResult.Success
    } catch (e: RuntimeException) {
      // The system throws when the activity is not resumed or the NFC service is gone.
      NfcReaderModeResult.Failure(e.message ?: e.javaClass.simpleName)
    }
  }
}
