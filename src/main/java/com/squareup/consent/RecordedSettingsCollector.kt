/*
 * Passes on only RecordedConsentStatus settings events, unchanged and typed as Any; every other
 * value is silently dropped.
 */
package com.squareup.consent

import com.squareup.consent.thirdparty.ThirdPartyConsentUiEvent
import kotlinx.coroutines.flow.FlowCollector

internal class RecordedSettingsCollector(
  private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    if (value is ThirdPartyConsentUiEvent.Settings.RecordedConsentStatus) {
      downstream.emit(value)
    }
  }
}
