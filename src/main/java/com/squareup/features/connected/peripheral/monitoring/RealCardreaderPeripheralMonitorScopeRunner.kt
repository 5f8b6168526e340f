package com.squareup.features.connected.peripheral.monitoring

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitor
import com.squareup.settings.server.Features
import javax.inject.Inject

/** Records the card readers' states for the status bar while logged in. */
@SingleIn(LoggedInScope::class)
class RealCardreaderPeripheralMonitorScopeRunner @Inject constructor(
  peripheralMonitor: CardreaderPeripheralMonitor,
  features: Features,
  table: PeripheralEventTable
) : PeripheralMonitorScopeRunner(peripheralMonitor, features, table)
