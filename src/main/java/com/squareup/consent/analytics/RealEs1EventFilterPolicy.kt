/*
 * Decides whether an EventStream v1 event may be logged using only the current
 * performance-and-analytics consent flag, so the event's content never changes the answer.
 */
package com.squareup.consent.analytics

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.consent.status.ConsentCategory
import com.squareup.consent.status.analytics.Es1EventFilterPolicy
import com.squareup.dagger.AppScope
import com.squareup.eventstream.v1.EventStreamEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@ContributesBinding(AppScope::class)
class RealEs1EventFilterPolicy @Inject constructor(
  consentStatus: StatefulConsentStatus
) : Es1EventFilterPolicy {
  /**
   * Looked up once at construction; reading this flow's value on each call still sees consent
   * changes made later.
   */
  private val hasConsentToLogAnalytics: StateFlow<Boolean> =
    consentStatus.hasConsent(ConsentCategory.PERFORMANCE_AND_ANALYTICS)

  override fun shouldLog(event: EventStreamEvent): Boolean {
    return hasConsentToLogAnalytics.value
  }
}
