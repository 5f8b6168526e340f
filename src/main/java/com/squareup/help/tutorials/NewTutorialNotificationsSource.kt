/*
 * Turns the help badge's count of new tutorials into notification-center results. A count of zero
 * maps to an empty success, and any positive count maps to one unread local notification whose
 * action opens tutorials and tours. Every time that notification is built, its creation is logged
 * to local analytics.
 */
package com.squareup.help.tutorials

import com.squareup.help.impl.R
import com.squareup.notificationcenterdata.Notification
import com.squareup.notificationcenterdata.NotificationsSource
import com.squareup.notificationcenterdata.logging.LocalNotificationAnalytics
import com.squareup.protos.client.ClientAction
import com.squareup.time.CurrentTime
import com.squareup.ui.help.HelpBadge
import com.squareup.util.Res
import com.squareup.util.Unique
import io.reactivex.Observable
import javax.inject.Inject

class NewTutorialNotificationsSource @Inject constructor(
  private val unique: Unique,
  private val res: Res,
  private val currentTime: CurrentTime,
  private val localNotificationAnalytics: LocalNotificationAnalytics,
  helpBadge: HelpBadge
) : NotificationsSource {
  /**
   * The leading 0 gives subscribers an empty result before the badge emits, and
   * distinctUntilChanged stops an unchanged count from rebuilding and re-logging the notification.
   */
  private val newTutorialsCount: Observable<Int> =
    helpBadge.newTutorials().startWith(0).distinctUntilChanged()

  override fun notifications(): Observable<NotificationsSource.Result> = newTutorialsCount.map {
    if (it > 0) {
      val notification = createNewTutorialNotification(it)
      logNotificationCreation(notification)
      NotificationsSource.Result.Success(listOf(notification))
    } else {
      NotificationsSource.Result.Success(emptyList())
    }
  }

  private fun logNotificationCreation(notification: Notification) {
    // The logged copy gets a unique suffix, for example "new-tutorial-3-" plus a generated value,
    // while the emitted notification keeps "new-tutorial-3".
    val notificationId = "${notification.id}-${unique.generate()}"
    localNotificationAnalytics.logLocalNotificationCreated(
      notification.copy(id = notificationId)
    )
  }

  /**
   * Because the id includes the count, a change from 2 to 3 yields a different notification id.
   */
  private fun id(count: Int): String = "new-tutorial-$count"

  private fun createNewTutorialNotification(
    count: Int
  ): Notification {
    return Notification(
      id(count),
      "",
      newTutorialTitle(count),
      newTutorialContent(count),
      "new-tutorial",
      Notification.State.UNREAD,
      Notification.Priority.General,
      Notification.DisplayType.Normal,
      Notification.Destination.SupportedClientAction(
          ClientAction.Builder()
            .view_tutorials_and_tours(ClientAction.ViewTutorialsAndTours.Builder().build())
            .fallback_behavior(ClientAction.FallbackBehavior.NONE)
            .build()
      ),
      Notification.Source.LOCAL,
      currentTime.instant(),
      Notification.Type.MarketingToYourExistingCustomers,
      false
    )
  }

  private fun newTutorialTitle(count: Int): String {
    // This is only reached from the positive branch of notifications(), so count is at least 1. A
    // count of 1 picks the singular string, and 2 or more picks the plural.
    require(count >= 1)
    return if (count > 1) {
      res.getString(R.string.new_tutorial_notification_title_plural)
    } else {
      res.getString(R.string.new_tutorial_notification_title_singular)
    }
  }

  private fun newTutorialContent(count: Int): String {
    require(count >= 1)
    return if (count > 1) {
      res.getString(R.string.new_tutorial_notification_content_plural)
    } else {
      res.getString(R.string.new_tutorial_notification_content_singular)
    }
  }
}
