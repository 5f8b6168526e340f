/*
 * Builds analytics events that describe barcode scanner activity. Each event carries the scanner's
 * name, connection type, product ID and vendor ID, plus an optional scanned value. Callers use the
 * static factories, which set the ACTION stream name and the matching action-name string.
 */
package com.squareup.hardware.barcodescanners;

import com.squareup.analytics.RegisterActionName;
import com.squareup.barcodescanners.BarcodeScanner;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

@Deprecated
public class BarcodeScannerEvent extends EventStreamEvent {
  public final String deviceName;
  public final String connectionType;
  /**
   * Holds the barcode for a successful scan and the hex form of the byte for the two modifier
   * events. It is null for connect and disconnect events.
   */
  public final String scannedValue;
  public final int productId;
  public final int vendorId;

  /**
   * Package-private, so code outside this package can only get an event through the static
   * factories.
   */
  BarcodeScannerEvent(EventStream.Name eventName, String value, String deviceName,
      String connectionType, String scannedValue, int productId, int vendorId) {
    super(eventName, value);
    this.deviceName = deviceName;
    this.connectionType = connectionType;
    this.scannedValue = scannedValue;
    this.productId = productId;
    this.vendorId = vendorId;
  }

  /**
   * The barcode goes into scannedValue unchanged. Every other field is read from barcodeScanner,
   * so a null scanner throws NullPointerException before any event is built.
   */
  public static BarcodeScannerEvent forSuccessfulBarcodeScan(String barcode,
      BarcodeScanner barcodeScanner) {
    return new BarcodeScannerEvent(
        EventStream.Name.ACTION,
        RegisterActionName.BARCODE_SCAN_SUCCESSFUL.value,
        barcodeScanner.getName(),
        barcodeScanner.getConnectionType(),
        barcode,
        barcodeScanner.getProductId(),
        barcodeScanner.getVendorId());
  }

  public static BarcodeScannerEvent forBarcodeScannerConnected(BarcodeScanner barcodeScanner) {
    return new BarcodeScannerEvent(
        EventStream.Name.ACTION,
        RegisterActionName.BARCODE_SCANNER_CONNECTED.value,
        barcodeScanner.getName(),
        barcodeScanner.getConnectionType(),
        null,
        barcodeScanner.getProductId(),
        barcodeScanner.getVendorId());
  }

  public static BarcodeScannerEvent forBarcodeScannerDisconnected(BarcodeScanner barcodeScanner) {
    return new BarcodeScannerEvent(
        EventStream.Name.ACTION,
        RegisterActionName.BARCODE_SCANNER_DISCONNECTED.value,
        barcodeScanner.getName(),
        barcodeScanner.getConnectionType(),
        null,
        barcodeScanner.getProductId(),
        barcodeScanner.getVendorId());
  }

  /**
   * The byte is widened to int with sign extension before hex conversion. So 0x0F gives "f", but
   * 0x80 (byte -128) gives "ffffff80".
   */
  public static BarcodeScannerEvent forBarcodeScannerUnsupportedModifier(
      BarcodeScanner barcodeScanner, byte unsupportedModifier
  ) {
    return new BarcodeScannerEvent(
        EventStream.Name.ACTION,
        RegisterActionName.BARCODE_SCANNER_UNSUPPORTED_MODIFIER.value,
        barcodeScanner.getName(),
        barcodeScanner.getConnectionType(),
        Integer.toHexString(unsupportedModifier),
        barcodeScanner.getProductId(),
        barcodeScanner.getVendorId());
  }

  /**
   * Uses the same hex encoding as the unsupported-modifier event; only the action name differs.
   */
  public static BarcodeScannerEvent forBarcodeScannerUnexpectedModifier(
      BarcodeScanner barcodeScanner, byte unexpectedModifier
  ) {
    return new BarcodeScannerEvent(
        EventStream.Name.ACTION,
        RegisterActionName.BARCODE_SCANNER_UNEXPECTED_MODIFIER.value,
        barcodeScanner.getName(),
        barcodeScanner.getConnectionType(),
        Integer.toHexString(unexpectedModifier),
        barcodeScanner.getProductId(),
        barcodeScanner.getVendorId());
  }
}
