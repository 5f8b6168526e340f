/*
 * Adds the support messages notification source to the NotificationsSource set, but only when the
 * notification center feature flag is enabled.
 */
package com.squareup.help.messages

import com.squareup.notificationcenterdata.NotificationsSource
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.NOTIFICATION_CENTER_OR_APP_REFRESH
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
object MessagesModule {
  @Provides
  @ElementsIntoSet
  fun provideMessagesNotificationsSource(
    supportMessagesNotificationsSource: SupportMessagesNotificationsSource,
    features: Features
  ): Set<@JvmSuppressWildcards NotificationsSource> = if (features.isEnabled(NOTIFICATION_CENTER_OR_APP_REFRESH)) {
    setOf(supportMessagesNotificationsSource)
  } else {
    emptySet()
  }
}
