package com.squareup.cardreader.ble;

/** How a Bluetooth LE reader connection is started. */
public enum BleConnectType {
  /** Connect now, as the user asked for this reader. */
  CONNECT_IMMEDIATELY,
  /** Connect whenever the saved reader comes into range (auto-connect). */
  CONNECT_WHEN_AVAILABLE;

  public boolean isAutoConnect() {
    return this == CONNECT_WHEN_AVAILABLE;
  }
}
