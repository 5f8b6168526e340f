/*
 * Wraps a Boolean flow so each collection re-collects upstream and delivers one Unit per value.
 */
package com.squareup.consent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BannerConfirmedFlow(
  private val upstream: Flow<Boolean>
) : Flow<Unit> {
  override suspend fun collect(collector: FlowCollector<Unit>) =
    upstream.collect(BannerConfirmedCollector(collector))
}
