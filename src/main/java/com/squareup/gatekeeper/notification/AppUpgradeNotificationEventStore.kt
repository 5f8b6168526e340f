/*
 * Turns account status settings into a stream of the single notification to show, emitting only
 * when that choice changes, and lets callers request a settings refresh. Dismissals are read from
 * the preference each time settings emit.
 */
package com.squareup.gatekeeper.notification

import com.f2prateek.rx.preferences2.Preference
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.Notification
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.user.DismissedNotifications
import com.squareup.util.Optional
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class AppUpgradeNotificationEventStore @Inject constructor(
  val accountStatusSettings: AccountStatusSettings,
  val dismissedNotificationsSetting: Preference<DismissedNotifications>
) {

  /**
   * Notifications that should be shown should be lock out notifications if any exist
   * or the first non dismissed informational notification otherwise
   */
  fun notificationEvents(): Observable<Optional<Notification>> {
    return accountStatusSettings.settingsAvailableRx2()
        .map { settings ->
          val notification = settings.notifications.firstOrNull { it.lock_out == true }
              ?: settings.notifications.firstOrNull { it.lock_out == false && !isDismissed(it) }
          Optional.ofNullable(notification)
        }
        .distinctUntilChanged()
  }

  fun refreshNotificationData() {
    accountStatusSettings.refresh()
  }

  private fun isDismissed(notification: Notification) =
    dismissedNotificationsSetting.get().isDismissed(notification)
}
