/*
 * Each collect subscribes to upstream anew. Output is typed Any, matching the Flow<Any> that
 * SettingsConfirmedFlow and confirmationFlow take.
 */
package com.squareup.consent

import com.squareup.consent.thirdparty.ThirdPartyConsentUiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Filters upstream for just RecordedConsentStatus events.
internal class RecordedSettingsFlow(
  private val upstream: Flow<ThirdPartyConsentUiEvent>
) : Flow<Any> {
  override suspend fun collect(collector: FlowCollector<Any>) =
    upstream.collect(RecordedSettingsCollector(collector))
}
