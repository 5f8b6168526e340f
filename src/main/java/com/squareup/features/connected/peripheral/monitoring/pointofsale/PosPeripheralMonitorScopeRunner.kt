package com.squareup.features.connected.peripheral.monitoring.pointofsale

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.features.connected.peripheral.monitoring.PeripheralEventTable
import com.squareup.features.connected.peripheral.monitoring.PeripheralMonitorScopeRunner
import com.squareup.settings.server.Features
import javax.inject.Inject

/** Records the point of sale's connectivity and session for the status bar while logged in. */
@SingleIn(LoggedInScope::class)
class PosPeripheralMonitorScopeRunner @Inject constructor(
  peripheralMonitor: PosPeripheralMonitor,
  feature: Features,
  table: PeripheralEventTable
) : PeripheralMonitorScopeRunner(peripheralMonitor, feature, table)
