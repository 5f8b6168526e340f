package com.squareup.cardreader.ble;

/**
 * Connects the app to its saved Bluetooth readers by itself: once the reader libraries are loaded
 * and again whenever Bluetooth comes back on.
 */
public interface BleAutoConnector {
  /** Starts listening and connects the saved readers. */
  void initialize();

  /** Stops listening; {@link #initialize} may be called again afterwards. */
  void destroy();
}
