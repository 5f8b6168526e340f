/*
 * Builds one logging record per barcode scanner the tracker reports, reading the tracker afresh on
 * each call and mapping its text connection type onto ConnectedPeripheralType.
 */
package com.squareup.connectedperipherals

import com.squareup.barcodescanners.BarcodeScannerTracker
import javax.inject.Inject

/** The barcode scanners available now, with their maker, model and serial number. */
class ConnectedBarcodeScannersLoggingProvider @Inject constructor(
  private val barcodeScannerTracker: BarcodeScannerTracker
) : ConnectedPeripheralsLoggingProvider {
  /**
   * The match ignores case, so "usb" or "Ble" still map; null or any other text, such as "serial",
   * becomes UNKNOWN.
   */
  override fun getConnectedPeripherals(): List<ConnectedPeripheralData> =
    barcodeScannerTracker.availableBarcodeScanners.map { scanner ->
      ConnectedPeripheralData(
        connectionType = when (scanner.connectionType?.uppercase()) {
          "USB" -> ConnectedPeripheralType.USB
          "BLUETOOTH" -> ConnectedPeripheralType.BLUETOOTH
          "BLE" -> ConnectedPeripheralType.BLE
          else -> ConnectedPeripheralType.UNKNOWN
        },
        deviceType = "barcode_scanner",
        manufacturer = scanner.manufacturer,
        model = scanner.model,
        uniqueId = scanner.serialNumber
      )
    }
}
