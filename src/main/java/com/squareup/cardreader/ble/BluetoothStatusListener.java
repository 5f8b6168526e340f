package com.squareup.cardreader.ble;

/** Hears Bluetooth being switched on or off. */
public interface BluetoothStatusListener {
  void onBluetoothEnabled();

  void onBluetoothDisabled();
}
