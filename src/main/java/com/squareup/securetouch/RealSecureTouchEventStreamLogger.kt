/*
 * Passes each secure-touch analytics event unchanged to the injected Analytics, and is bound as
 * the activity-scoped SecureTouchEventStreamLogger.
 */
package com.squareup.securetouch

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealSecureTouchEventStreamLogger @Inject constructor(
  val analytics: Analytics
) : SecureTouchEventStreamLogger {
  override fun logEvent(event: SecureTouchAnalyticsEvent) {
    analytics.logEvent(event)
  }
}
