package com.squareup.consent

import kotlinx.coroutines.flow.FlowCollector

internal class ConsentLocationRefreshCollector(
  private val downstream: FlowCollector<Unit>,
  private val consentData: RealLatestConsentData
) : FlowCollector<Unit> {
  override suspend fun emit(value: Unit) {
    // We always use the latest consent location from the provider.
    consentData.consentLocation.value = consentData
      .thirdPartyConsentDataProvider
      .consentLocation

    // The location is written before this emission, so downstream collectors already see the new
    // value.
    downstream.emit(Unit)
  }
}
