package com.squareup.cardreader;

import com.squareup.dipper.events.BleErrorType;

/** Hears how pairing a Bluetooth reader went. */
public interface BlePairingListener {
  void onPairingSuccess(WirelessConnection wirelessConnection);

  void onPairingFailed(WirelessConnection wirelessConnection, BleErrorType type);

  void onReaderForceUnPair(WirelessConnection wirelessConnection);
}
