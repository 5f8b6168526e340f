package com.squareup.consent.analytics

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cdp.messages.CdpMessage
import com.squareup.cdphelper.maybeCategory
import com.squareup.consent.status.ConsentCategory
import com.squareup.consent.status.analytics.CdpEventFilterPolicy
import com.squareup.dagger.AppScope
import javax.inject.Inject

private val DEFAULT_ANALYTICS_CATEGORY = ConsentCategory.PERFORMANCE_AND_ANALYTICS

/**
 * Implement CDP event filter by checking to see if the user has consented to the event's
 * [ConsentCategory], falling back to performance and analytics for uncategorized events.
 */
@ContributesBinding(AppScope::class)
class RealCdpEventFilterPolicy @Inject constructor(
  private val consentStatus: StatefulConsentStatus
) : CdpEventFilterPolicy {

  override fun shouldLog(event: CdpMessage): Boolean {
    val category = event.maybeCategory() ?: DEFAULT_ANALYTICS_CATEGORY
    return consentStatus.hasConsent(category).value
  }
}
