/*
 * Adds the referral notifications source to the activity's multibound set of notification sources,
 * gated by a feature flag.
 */
package com.squareup.referrals

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import com.squareup.notificationcenterdata.NotificationsSource
import com.squareup.settings.server.Features
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/** Puts the referrals notification among the notification sources while the center is on. */
@ContributesTo(ActivityScope::class)
@Module
object ReferralsNotificationModule {
  @Provides
  @ElementsIntoSet
  fun provideReferralNotificationsSource(
    referralNotificationsSource: ReferralNotificationsSource,
    features: Features
  ): Set<NotificationsSource> {
    // The flag is read once, each time the set is provided.
    return if (features.isEnabled(Features.Feature.NOTIFICATION_CENTER_OR_APP_REFRESH)) {
      setOf(referralNotificationsSource)
    } else {
      // An empty set adds nothing to the multibinding.
      setOf()
    }
  }
}
