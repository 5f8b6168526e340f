/*
 * Each collect wraps the caller's collector, so the result emits only the upstream's true values.
 */
package com.squareup.consent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BannerInteractionFlow(
  private val upstream: Flow<Boolean>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) =
    upstream.collect(BannerInteractionCollector(collector))
}
