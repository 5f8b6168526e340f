/*
 * Adds the new-tutorial source to the set of notification sources only while the
 * notification-center-or-app-refresh feature is enabled. Otherwise it contributes an empty set, so
 * the multibound set lacks it.
 */
package com.squareup.help.tutorials

import com.squareup.notificationcenterdata.NotificationsSource
import com.squareup.settings.server.Features
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
object NewTutorialsModule {
  @Provides
  @ElementsIntoSet
  fun provideNewTutorialNotificationsSource(
    newTutorialNotificationsSource: NewTutorialNotificationsSource,
    features: Features
  ): Set<NotificationsSource> {
    return if (features.isEnabled(Features.Feature.NOTIFICATION_CENTER_OR_APP_REFRESH)) {
      setOf(newTutorialNotificationsSource)
    } else {
      setOf()
    }
  }
}
