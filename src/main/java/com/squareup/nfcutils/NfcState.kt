package com.squareup.nfcutils

import android.nfc.NfcAdapter

/** The states of the device's NFC adapter, as its state-changed broadcasts give them. */
enum class NfcState {
  Off,
  TurningOn,
  On,
  TurningOff;

  companion object {
    /** The state of one of [NfcAdapter]'s STATE_ constants; an unknown value reads as [Off]. */
    @JvmStatic fun fromAdapterState(state: Int): NfcState = when (state) {
      NfcAdapter.STATE_ON -> On
      NfcAdapter.STATE_TURNING_ON -> TurningOn
      NfcAdapter.STATE_TURNING_OFF -> TurningOff
      else -> Off
    }
  }
}
