package com.squareup.features.connected.peripheral.monitoring

/**
 * The kind of device or service a [PeripheralEvent] is about. The order is the takeover order of
 * the message bar: an earlier category takes the bar first.
 */
enum class EventCategory {
  CONNECTIVITY,
  CARD_READER,
  PRINTER,
  SCALE,
  CASH_DRAWER,
  BARCODE_SCANNER,
  SESSION,
  BFD
}
