/*
 * Feeds the notification center at most one local referral notification, driven by the referrals
 * badge count. Each distinct count becomes a Success result: one notification if the count is
 * positive and the experiment variant is not Treatment, otherwise an empty list. startWith(0)
 * gives an empty result right away before any count arrives.
 */
package com.squareup.referrals

import com.squareup.experiments.ExperimentsClient
import com.squareup.experiments.variants.AbVariant
import com.squareup.notificationcenterdata.Notification
import com.squareup.notificationcenterdata.NotificationsSource
import com.squareup.notificationcenterdata.logging.LocalNotificationAnalytics
import com.squareup.protos.client.ClientAction
import com.squareup.time.CurrentTime
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject

class ReferralNotificationsSource @Inject constructor(
  private val res: Res,
  private val referralsVisibility: ReferralsVisibility,
  private val currentTime: CurrentTime,
  private val localNotificationAnalytics: LocalNotificationAnalytics,
  private val experimentsClient: ExperimentsClient
) : NotificationsSource {
  /**
   * Example: counts 0, 3, 3, 5 become 0, 0, 3, 3, 5 after startWith. distinctUntilChanged leaves
   * 0, 3, 5, which gives empty, a notification, and a notification. The experiment is checked
   * again on each emission.
   */
  override fun notifications(): Observable<NotificationsSource.Result> =
      referralsVisibility.badgeCount()
          .startWith(0)
          .distinctUntilChanged()
          .map<NotificationsSource.Result> {
            NotificationsSource.Result.Success(
                if (it > 0 && !isInRemoveGenericNotificationExperiment()) {
                  listOf(createReferralsNotification(res))
                } else {
                  emptyList()
                }
            )
          }

  /**
   * Builds a new notification stamped with the current time and logs its creation, so each
   * positive emission logs once. Its destination is a client action that opens free processing,
   * with no fallback.
   */
  private fun createReferralsNotification(res: Res): Notification {
    val notification = Notification(
        "referral-tutorial",
        "",
        res.getString(com.squareup.referrals.impl.R.string.referrals_notification_title),
        res.getString(com.squareup.referrals.impl.R.string.referrals_notification_content),
        "referral-tutorial",
        Notification.State.UNREAD,
        Notification.Priority.General,
        Notification.DisplayType.Normal,
        Notification.Destination.SupportedClientAction(
            ClientAction.Builder()
                .view_free_processing(
                    ClientAction.ViewFreeProcessing.Builder()
                        .build()
                )
                .fallback_behavior(ClientAction.FallbackBehavior.NONE)
                .build()
        ),
        Notification.Source.LOCAL,
        currentTime.instant(),
        Notification.Type.MarketingToYourExistingCustomers,
        false
    )
    localNotificationAnalytics.logLocalNotificationCreated(notification)
    return notification
  }

  /**
   * Only the Treatment variant hides the notification; control or any other variant keeps it.
   */
  private fun isInRemoveGenericNotificationExperiment(): Boolean {
    return experimentsClient.getVariant(DoNotSendGenericNotificationExperiment::class.java) ==
        AbVariant.Treatment
  }
}
