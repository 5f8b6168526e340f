/*
 * Contributes the pending payments notifications source to the Dagger multibound set of
 * NotificationsSource, but only while the NOTIFICATION_CENTER_OR_APP_REFRESH feature is enabled.
 */
package com.squareup.payment.pending

import com.squareup.notificationcenterdata.NotificationsSource
import com.squareup.settings.server.Features
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
object PendingPaymentsModule {
  @Provides @ElementsIntoSet
  fun providePendingPaymentsNotificationsSource(
    pendingPaymentsNotificationsSource: PendingPaymentsNotificationsSource,
    features: Features
  ): Set<NotificationsSource> =
    with(features) {
      // The flag is read when this method runs and is not watched afterwards; when it is off, an
      // empty set is contributed so the multibound set still resolves.
      if (isEnabled(Features.Feature.NOTIFICATION_CENTER_OR_APP_REFRESH)) {
        setOf(pendingPaymentsNotificationsSource)
      } else {
        emptySet()
      }
    }
}
