/*
 * Each collect re-collects upstream through a SuccessfulStatusCollector, yielding a flow that
 * emits only Success statuses.
 */
package com.squareup.consent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SuccessfulStatusFlow(
  private val upstream: Flow<InitializationStatus>
) : Flow<InitializationStatus> {
  override suspend fun collect(collector: FlowCollector<InitializationStatus>) =
    upstream.collect(SuccessfulStatusCollector(collector))
}
