/*
 * Adds the stored-balance notifications source to the activity-scoped set of NotificationsSource
 * through Dagger multibindings.
 */
package com.squareup.balance.asdefault.notifications

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import com.squareup.notificationcenterdata.NotificationsSource
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Provides the [StoredBalanceAsDefaultNotificationsSource] as a [NotificationsSource]
 */
@ContributesTo(ActivityScope::class)
@Module
object StoredBalanceAsDefaultNotificationsSourceModule {
  /**
   * ElementsIntoSet merges this one-element set into the set that other modules contribute, so
   * consumers receive this source alongside the others.
   */
  @Provides
  @ElementsIntoSet
  fun provideStoredBalanceAsDefaultNotificationsSource(
    storedBalanceAsDefaultNotificationsSource: StoredBalanceAsDefaultNotificationsSource
  ): Set<NotificationsSource> {
    return setOf(storedBalanceAsDefaultNotificationsSource)
  }
}
