package com.squareup.cardreader.ble;

/**
 * The calls that the native BLE comms backend makes back into the app, to move bytes over the
 * reader's characteristics.
 */
public interface BleBackend {
  /** Writes these bytes to the reader's write characteristic. */
  void writeToCharacteristic(byte[] data);

  /** Reads the reader's ack vector characteristic; the value comes back to the backend. */
  void readFromCharacteristicAckVector();

  /** Reads the reader's MTU characteristic; the value comes back to the backend. */
  void readFromCharacteristicMTU();
}
