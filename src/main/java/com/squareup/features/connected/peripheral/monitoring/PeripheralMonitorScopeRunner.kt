package com.squareup.features.connected.peripheral.monitoring

import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CPM_STATUS_BAR
import io.reactivex.disposables.CompositeDisposable
import mortar.MortarScope
import mortar.Scoped

/**
 * While its scope lives, records every event of [peripheralMonitor] in the [table] that the
 * connected hardware status bar reads; nothing is recorded where that bar is off.
 */
abstract class PeripheralMonitorScopeRunner(
  private val peripheralMonitor: PeripheralMonitor<*>,
  private val features: Features,
  private val table: PeripheralEventTable
) : Scoped {
  private val disposables = CompositeDisposable()

  override fun onEnterScope(scope: MortarScope) {
    if (!features.isEnabled(CPM_STATUS_BAR)) return
    disposables.add(peripheralMonitor.peripheralEventStream.subscribe { table.onEvent(it) })
  }

  override fun onExitScope() {
    disposables.clear()
  }
}
