package com.squareup.nfcutils

/** The NFC adapter's power state, as the system broadcasts it. */
enum class NfcState {
  Off,
  TurningOn,
  On,
  TurningOff;

  companion object {
    /** The state for one of [android.nfc.NfcAdapter]'s STATE_ values; Off for any other. */
    fun fromAdapterState(state: Int): NfcState = when (state) {
      android.nfc.NfcAdapter.STATE_TURNING_ON -> TurningOn
      android.nfc.NfcAdapter.STATE_ON -> On
      android.nfc.NfcAdapter.STATE_TURNING_OFF -> TurningOff
      else -> Off
    }
  }
}
