package com.squareup.cardreader.ble;

import java.util.UUID;

/**
 * The Bluetooth GATT layout of the readers.
 */
public final class R12Gatt {
  /**
   * The readers' LCR service. Readers advertise it; its bytes in the advertisement, lowest first,
   * are the ones {@link BleScanFilter} matches.
   */
  public static final UUID UUID_LCR_SERVICE =
      UUID.fromString("1581ee61-0815-4b7c-b117-bed8758fee7c");

  private R12Gatt() {
  }
}
