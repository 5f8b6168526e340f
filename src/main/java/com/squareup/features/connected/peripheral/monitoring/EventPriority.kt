package com.squareup.features.connected.peripheral.monitoring

/** How urgent a [PeripheralEvent] is; an earlier constant is more urgent. */
enum class EventPriority {
  CRITICAL,
  WARNING,
  INFO,
  READY
}
