package com.squareup.consent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Strips the upstream value and simply tells the downstream when consent data becomes available.
internal class ConsentDataLoadedFlow(
  private val upstream: Flow<InitializationStatus>
) : Flow<Unit> {
  /**
   * Emits Unit once per upstream status of any kind; filtering happens earlier in
   * SuccessfulStatusFlow.
   */
  override suspend fun collect(collector: FlowCollector<Unit>) =
    upstream.collect(ConsentDataLoadedCollector(collector))
}
