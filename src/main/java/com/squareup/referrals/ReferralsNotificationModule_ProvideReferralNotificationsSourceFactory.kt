/*
 * Adapts the module's provider method to a Dagger Factory so the graph can obtain a set of
 * notification sources. get() pulls a ReferralNotificationsSource and Features from their
 * providers and passes both to the static provide method, which delegates to
 * ReferralsNotificationModule and rejects a null result.
 */
package com.squareup.referrals

import com.squareup.notificationcenterdata.NotificationsSource
import com.squareup.settings.server.Features
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReferralsNotificationModule_ProvideReferralNotificationsSourceFactory(
  private val referralNotificationsSource: Provider<ReferralNotificationsSource>,
  private val features: Provider<Features>
) : Factory<Set<NotificationsSource>> {
  /**
   * Both providers are resolved again on every call, and nothing is cached here.
   */
  override fun get(): Set<NotificationsSource> =
      provideReferralNotificationsSource(referralNotificationsSource.get(), features.get())

  companion object {
    @JvmStatic
    fun create(
      referralNotificationsSource: Provider<ReferralNotificationsSource>,
      features: Provider<Features>
    ): ReferralsNotificationModule_ProvideReferralNotificationsSourceFactory =
        ReferralsNotificationModule_ProvideReferralNotificationsSourceFactory(
            referralNotificationsSource, features)

    @JvmStatic
    fun provideReferralNotificationsSource(
      referralNotificationsSource: ReferralNotificationsSource,
      features: Features
    ): Set<NotificationsSource> = Preconditions.checkNotNull(ReferralsNotificationModule.provideReferralNotificationsSource(referralNotificationsSource,
        features), "Cannot return null from a non-@Nullable @Provides method")
  }
}
