/*
 * Builds event-stream ACTION events that describe barcode scanner activity. Each event carries the
 * scanner's device name, connection type, product id and vendor id, plus one event-specific value.
 * Five static factories read a PeripheralAnalytics.BarcodeScannerAnalytics snapshot and choose a
 * RegisterActionName, whose value becomes the event value handed to EventStreamEvent. The
 * constructor is package-private, so code outside this package must create events through these
 * factories.
 */
package com.squareup.cdx.analytics.events;

import com.squareup.analytics.RegisterActionName;
import com.squareup.cdx.analytics.PeripheralAnalytics;
import com.squareup.eventstream.v1.EventStream;
import com.squareup.eventstream.v1.EventStreamEvent;

@SuppressWarnings("WeakerAccess") public class BarcodeScannerEs1Event extends EventStreamEvent {

  /**
   * Public final fields form the payload; the constructor sets each one once and none is
   * reassigned afterwards.
   */
  public final String deviceName;
  public final String connectionType;
  /**
   * Holds the barcode for a successful scan, the modifier for the two modifier events, and an
   * empty string for connect and disconnect events.
   */
  public final String scannedValue;
  public final String productId;
  public final String vendorId;

  BarcodeScannerEs1Event(EventStream.Name eventName,
      String eventValue,
      String deviceName,
      String connectionType,
      String scannedValue,
      String productId,
      String vendorId) {
    // The superclass receives the stream name and the action value, while the remaining fields
    // hold this event's own device data.
    super(eventName, eventValue);
    this.deviceName = deviceName;
    this.connectionType = connectionType;
    this.scannedValue = scannedValue;
    this.productId = productId;
    this.vendorId = vendorId;
  }

  /**
   * For a successful scan, scannedValue is filled from getBarcode().
   */
  public static BarcodeScannerEs1Event forBarcodeScannerSuccessfulScan(
      PeripheralAnalytics.BarcodeScannerAnalytics barcodeScanner) {
    return new BarcodeScannerEs1Event(
        EventStream.Name.ACTION,
        RegisterActionName.BARCODE_SCAN_SUCCESSFUL.value,
        barcodeScanner.getDeviceName(),
        barcodeScanner.getConnectionType(),
        barcodeScanner.getBarcode(),
        barcodeScanner.getProductId(),
        barcodeScanner.getVendorId());
  }

  public static BarcodeScannerEs1Event forBarcodeScannerConnected(
      PeripheralAnalytics.BarcodeScannerAnalytics barcodeScanner) {
    // A connection event involves no scan, so scannedValue is set to an empty string rather than
    // read from the scanner.
    return new BarcodeScannerEs1Event(EventStream.Name.ACTION,
        RegisterActionName.BARCODE_SCANNER_CONNECTED.value,
        barcodeScanner.getDeviceName(),
        barcodeScanner.getConnectionType(),
        "",
        barcodeScanner.getProductId(),
        barcodeScanner.getVendorId());
  }

  public static BarcodeScannerEs1Event forBarcodeScannerDisconnected(
      PeripheralAnalytics.BarcodeScannerAnalytics barcodeScanner) {
    return new BarcodeScannerEs1Event(EventStream.Name.ACTION,
        RegisterActionName.BARCODE_SCANNER_DISCONNECTED.value,
        barcodeScanner.getDeviceName(),
        barcodeScanner.getConnectionType(),
        "",
        barcodeScanner.getProductId(),
        barcodeScanner.getVendorId());
  }

  /**
   * Here scannedValue holds getModifier() rather than a barcode, so only the event value tells a
   * reader which meaning the field has.
   */
  public static BarcodeScannerEs1Event forBarcodeScannerUnsupportedModifier(
      PeripheralAnalytics.BarcodeScannerAnalytics barcodeScanner) {
    return new BarcodeScannerEs1Event(EventStream.Name.ACTION,
        RegisterActionName.BARCODE_SCANNER_UNSUPPORTED_MODIFIER.value,
        barcodeScanner.getDeviceName(),
        barcodeScanner.getConnectionType(),
        barcodeScanner.getModifier(),
        barcodeScanner.getProductId(),
        barcodeScanner.getVendorId());
  }

  /**
   * Same payload shape as the unsupported-modifier event; only the RegisterActionName differs.
   */
  public static BarcodeScannerEs1Event forBarcodeScannerUnexpectedModifier(
      PeripheralAnalytics.BarcodeScannerAnalytics barcodeScanner) {
    return new BarcodeScannerEs1Event(EventStream.Name.ACTION,
        RegisterActionName.BARCODE_SCANNER_UNEXPECTED_MODIFIER.value,
        barcodeScanner.getDeviceName(),
        barcodeScanner.getConnectionType(),
        barcodeScanner.getModifier(),
        barcodeScanner.getProductId(),
        barcodeScanner.getVendorId());
  }
}
