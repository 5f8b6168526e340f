package com.squareup.cardreader.ble;

import com.squareup.cardreader.WirelessConnection;

/** A Bluetooth reader found by a scan. */
public interface BleScanResult extends WirelessConnection {
  /**
   * True when the reader is advertising to be paired. A reader in firmware-update mode advertises
   * only to finish its update, not to pair.
   */
  boolean isLookingToPair();

  /** True when the reader advertised that it is in firmware-update mode. */
  boolean isFirmwareUpdateMode();
}
