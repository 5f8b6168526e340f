package com.squareup.barcodescanners;

/**
 * A barcode scanner attached to the device. The discoverer that finds one reports its connection
 * and each scanned character through a {@link Listener}.
 */
public interface BarcodeScanner {
  String getName();

  String getSerialNumber();

  String getManufacturer();

  /** How the scanner is attached, such as "USB". */
  String getConnectionType();

  String getModel();

  int getProductId();

  int getVendorId();

  interface Listener {
    void barcodeScannerConnected();

    void barcodeScannerDisconnected();

    void characterScanned(char scannedCharacter);
  }
}
