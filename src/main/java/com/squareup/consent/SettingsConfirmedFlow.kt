package com.squareup.consent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Strips the upstream value and simply tells the downstream when consent is recorded from settings.
internal class SettingsConfirmedFlow(
  private val upstream: Flow<Any>
) : Flow<Unit> {
  /**
   * Each recorded status emits a Unit, including repeats of an identical status.
   */
  override suspend fun collect(collector: FlowCollector<Unit>) =
    upstream.collect(SettingsConfirmedCollector(collector))
}
