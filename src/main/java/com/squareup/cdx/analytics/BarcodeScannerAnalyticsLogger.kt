/*
 * Declares the barcode scanner analytics contract: five callbacks, each taking one
 * BarcodeScannerAnalytics value, for connection, disconnection, successful scans and two kinds of
 * modifier events.
 */
package com.squareup.cdx.analytics

interface BarcodeScannerAnalyticsLogger {
  fun logBarcodeScannerConnected(barcodeScannerAnalytics: PeripheralAnalytics.BarcodeScannerAnalytics)
  fun logBarcodeScannerDisconnected(barcodeScannerAnalytics: PeripheralAnalytics.BarcodeScannerAnalytics)
  fun logBarcodeScannerSuccessfulScan(barcodeScannerAnalytics: PeripheralAnalytics.BarcodeScannerAnalytics)
  fun logBarcodeScannerUnsupportedModifier(barcodeScannerAnalytics: PeripheralAnalytics.BarcodeScannerAnalytics)
  fun logBarcodeScannerUnexpectedModifier(barcodeScannerAnalytics: PeripheralAnalytics.BarcodeScannerAnalytics)
}
