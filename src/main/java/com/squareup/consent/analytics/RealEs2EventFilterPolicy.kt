package com.squareup.consent.analytics

import com.squareup.analytics.event.CategorizedEvent
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.consent.status.ConsentCategory
import com.squareup.consent.status.analytics.Es2EventFilterPolicy
import com.squareup.consent.status.toConsentCategory
import com.squareup.dagger.AppScope
import com.squareup.eventstream.v2.AppEvent
import javax.inject.Inject

private val DEFAULT_ANALYTICS_CATEGORY = ConsentCategory.PERFORMANCE_AND_ANALYTICS

/**
 * Implement an EventFilterPolicy by checking to see if the user has consented to the event's
 * [ConsentCategory].
 */
@ContributesBinding(AppScope::class)
class RealEs2EventFilterPolicy @Inject constructor(
  private val consentStatus: StatefulConsentStatus
) : Es2EventFilterPolicy {

  /**
   * Es2 events using the [CategorizedEvent] paradigm are checked against their own category;
   * all other events are checked against performance and analytics.
   */
  override fun shouldLog(event: AppEvent): Boolean {
    val category = when (event) {
      is CategorizedEvent -> event.event_category_id.toConsentCategory()
      else -> DEFAULT_ANALYTICS_CATEGORY
    }
    return consentStatus.hasConsent(category).value
  }
}
