package com.squareup.features.connected.peripheral.monitoring

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.features.connected.peripheral.monitoring.scale.ScalePeripheralMonitor
import com.squareup.settings.server.Features
import javax.inject.Inject

/** Records the connected scales' states for the status bar while the activity lives. */
@SingleIn(ActivityScope::class)
class RealScalePeripheralMonitorScopeRunner @Inject constructor(
  peripheralMonitor: ScalePeripheralMonitor,
  features: Features,
  table: PeripheralEventTable
) : PeripheralMonitorScopeRunner(peripheralMonitor, features, table)
