/*
 * Each collect re-collects upstream, copying the provider's consent location into consentData's
 * state before forwarding each Unit.
 */
package com.squareup.consent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConsentLocationRefreshFlow(
  private val upstream: Flow<Unit>,
  private val consentData: RealLatestConsentData
) : Flow<Unit> {
  override suspend fun collect(collector: FlowCollector<Unit>) =
    upstream.collect(ConsentLocationRefreshCollector(collector, consentData))
}
