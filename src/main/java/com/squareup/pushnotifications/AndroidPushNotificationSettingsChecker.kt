/*
 * Answers push-notification settings queries in the logged-in scope from Android's notification
 * manager, using the application context.
 */
package com.squareup.pushnotifications

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import javax.inject.Inject

/**
 * Implementation of [PushNotificationSettingsChecker] for the Android platform.
 */
@ContributesBinding(LoggedInScope::class)
class AndroidPushNotificationSettingsChecker @Inject constructor(
  private val appContext: Application
) : PushNotificationSettingsChecker {

  override fun areSystemPushNotificationsEnabledForApp(): Boolean {
    // Reads the app-level switch from system settings; individual notification channels are not
    // checked here.
    val notificationManager = NotificationManagerCompat.from(appContext)
    return notificationManager.areNotificationsEnabled()
  }

  /**
   * Always true on Android, since the settings query above can be made.
   */
  override fun areSystemPushNotificationSettingsAvailable() = true
}
