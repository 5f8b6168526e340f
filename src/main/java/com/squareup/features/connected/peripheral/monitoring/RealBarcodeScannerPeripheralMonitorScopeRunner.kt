package com.squareup.features.connected.peripheral.monitoring

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.features.connected.peripheral.monitoring.barcodescanner.BarcodeScannerPeripheralMonitor
import com.squareup.settings.server.Features
import javax.inject.Inject

/** Records the connected barcode scanners for the status bar while logged in. */
@SingleIn(LoggedInScope::class)
class RealBarcodeScannerPeripheralMonitorScopeRunner @Inject constructor(
  peripheralMonitor: BarcodeScannerPeripheralMonitor,
  features: Features,
  table: PeripheralEventTable
) : PeripheralMonitorScopeRunner(peripheralMonitor, features, table)
