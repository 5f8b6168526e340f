/*
 * Declares the cash drawer analytics contract: four callbacks, each taking one CashDrawerAnalytics
 * value, for connection, disconnection, opening and printer-driven opening events.
 */
package com.squareup.cdx.analytics

interface CashDrawerAnalyticsLogger {
  fun logCashDrawerConnected(cashDrawerAnalytics: PeripheralAnalytics.CashDrawerAnalytics)
  fun logCashDrawerDisconnected(cashDrawerAnalytics: PeripheralAnalytics.CashDrawerAnalytics)
  fun logCashDrawerOpened(cashDrawerAnalytics: PeripheralAnalytics.CashDrawerAnalytics)
  fun logCashDrawerPrinterDrivenOpen(cashDrawerAnalytics: PeripheralAnalytics.CashDrawerAnalytics)
}
