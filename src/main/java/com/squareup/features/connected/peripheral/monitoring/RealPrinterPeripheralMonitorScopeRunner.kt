package com.squareup.features.connected.peripheral.monitoring

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.features.connected.peripheral.monitoring.printer.PrinterPeripheralMonitor
import com.squareup.settings.server.Features
import javax.inject.Inject

/** Records the printers' states for the status bar while logged in. */
@SingleIn(LoggedInScope::class)
class RealPrinterPeripheralMonitorScopeRunner @Inject constructor(
  peripheralMonitor: PrinterPeripheralMonitor,
  features: Features,
  table: PeripheralEventTable
) : PeripheralMonitorScopeRunner(peripheralMonitor, features, table)
