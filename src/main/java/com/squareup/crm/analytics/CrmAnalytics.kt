package com.squareup.crm.analytics

import com.squareup.analytics.Analytics
import com.squareup.crm.analytics.event.CrmClickEvent
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.eventstream.v2.AppEvent
import com.squareup.settings.server.Features

/**
 * The base of the customer screens' analytics. Each event has an old form ([EventStreamEvent])
 * and may have a new one ([AppEvent]); the new one is logged where it exists and the merchant's
 * CRM logging has moved to it, the old one otherwise.
 */
abstract class CrmAnalytics(
  protected val analytics: Analytics,
  protected val features: Features
) {
  protected fun log(registerEvent: EventStreamEvent? = null, appEvent: AppEvent? = null) {
    if (appEvent != null && features.isEnabled(Features.Feature.CRM_USE_MIGRATED_ES2_LOGGING)) {
      analytics.logEvent(appEvent)
    } else if (registerEvent != null) {
      analytics.logEvent(registerEvent)
    }
  }

  /** As the other [log], for a click. */
  protected fun log(registerEvent: EventStreamEvent? = null, crmEvent: CrmClickEvent) {
    log(registerEvent, appEvent = crmEvent)
  }
}
