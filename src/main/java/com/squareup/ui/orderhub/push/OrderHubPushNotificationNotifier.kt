/*
 * Turns new-order push messages into system notifications, with analytics and latency reporting
 * after each one. The class observes the delegate's stream of NewOrderPushNotification, and
 * onEnterScope subscribes to that stream for the scope's lifetime. Each message goes through
 * maybeShowNewOrderPushNotification, which checks a feature flag and a user preference before
 * doing anything else. It then posts a notification built by the title and body helpers, logs a
 * received event and sends the delivery latency to the server. The latency request subscriptions
 * are gathered in one shared CompositeDisposable, which is cleared when the scope exits.
 */
package com.squareup.ui.orderhub.push

import com.f2prateek.rx.preferences2.Preference
import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.MortarScopes
import com.squareup.notification.Channels.NEW_ORDER_MESSAGES
import com.squareup.notification.R.string.orderhub_push_notifications_new_order_body_plural
import com.squareup.notification.R.string.orderhub_push_notifications_new_order_body_singular
import com.squareup.notification.R.string.orderhub_push_notifications_new_order_body_unknown_fulfillment_plural
import com.squareup.notification.R.string.orderhub_push_notifications_new_order_body_unknown_fulfillment_singular
import com.squareup.notification.R.string.orderhub_push_notifications_new_order_fulfillment_curbside
import com.squareup.notification.R.string.orderhub_push_notifications_new_order_fulfillment_custom
import com.squareup.notification.R.string.orderhub_push_notifications_new_order_fulfillment_delivery
import com.squareup.notification.R.string.orderhub_push_notifications_new_order_fulfillment_digital
import com.squareup.notification.R.string.orderhub_push_notifications_new_order_fulfillment_pickup
import com.squareup.notification.R.string.orderhub_push_notifications_new_order_fulfillment_self_serve
import com.squareup.notification.R.string.orderhub_push_notifications_new_order_fulfillment_shipment
import com.squareup.notification.R.string.orderhub_push_notifications_new_order_title
import com.squareup.notification.R.string.orderhub_push_notifications_new_upcoming_order_title
import com.squareup.orderhub.settings.OrderHubPushNotificationsEnabledPreference
import com.squareup.protos.orders.notifier.service.SaveNewOrderPushLatencyRequest
import com.squareup.pushmessages.PushMessage
import com.squareup.pushmessages.PushMessage.NewOrderPushNotification.UpcomingNewOrderPushNotification
import com.squareup.pushmessages.PushMessageDelegate
import com.squareup.pushmessages.PushNotificationNotifier
import com.squareup.pushnotifications.order.OrderPushNotificationsService
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS
import com.squareup.settings.server.Features.Feature.ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_UPCOMING_ORDERS
import com.squareup.util.Res
import com.squareup.util.rx2.plusAssign
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber

/**
 * Shows push notifications based on Order Hub push messages when appropriate.
 */
@ContributesMultibinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
@ForScope(LoggedInScope::class)
class OrderHubPushNotificationNotifier @Inject constructor(
  delegate: PushMessageDelegate,
  private val analytics: Analytics,
  private val notifier: PushNotificationNotifier,
  private val orderPushNotificationsService: OrderPushNotificationsService,
  private val res: Res,
  private val features: Features,
  @OrderHubPushNotificationsEnabledPreference private val pushNotificationsPreference: Preference<Boolean>
) : Scoped {
  /**
   * Built once at construction; no message is handled until onEnterScope subscribes.
   */
  private val newOrderPushNotifications = delegate.observe(
      PushMessage.NewOrderPushNotification::class.java
  )
  /**
   * Holds only the per-push latency request subscriptions; the push stream subscription belongs to
   * the Mortar scope instead.
   */
  private val disposables = CompositeDisposable()

  /**
   * Disposal of this subscription is handed to the scope, so it ends on scope exit without going
   * through disposables.
   */
  override fun onEnterScope(scope: MortarScope) {
    MortarScopes.disposeOnExit(
        scope,
        newOrderPushNotifications.subscribe { maybeShowNewOrderPushNotification(it) }
    )
  }

  /**
   * Cancels any latency requests still in flight; clear, unlike dispose, leaves the composite
   * usable if the scope is entered again.
   */
  override fun onExitScope() {
    disposables.clear()
  }

  /**
   * Steps run in a fixed order: both gates, then the notification, then the analytics event, then
   * latency reporting, so a failure in the last step cannot undo the notification or the event.
   */
  private fun maybeShowNewOrderPushNotification(push: PushMessage.NewOrderPushNotification) {
    // When this flag is off, nothing is shown, logged or reported for the push.
    if (!features.isEnabled(ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS)) {
      return
    }

    // Read on every push, so a change to the preference applies from the next message without
    // resubscribing.
    if (!pushNotificationsPreference.get()) {
      return
    }

    notifier.showNotification(
        PushMessage.PushNotification(
            getNewOrderPushNotificationTitle(push),
            getNewOrderPushNotificationBody(push),
            "square-register://orders/${push.orderId}"
        ), NEW_ORDER_MESSAGES
    )

    analytics.logEvent(
        OrderHubPushNotificationReceivedEvent(
            orderId = push.orderId
        )
    )

    // Only parsing of the sent time is guarded here; a failed server call arrives as ShowFailure
    // and is only logged.
    try {
      val latencyMilliseconds = calculateLatencyMilliseconds(push.sentDateTime)
      disposables += orderPushNotificationsService.saveNewOrderPushNotificationLatency(
          SaveNewOrderPushLatencyRequest(
              latencyMilliseconds
          )
      ).successOrFailure().subscribe {
        when (it) {
          is SuccessOrFailure.HandleSuccess -> {
            // Nothing to do after a successful request
          }
          is SuccessOrFailure.ShowFailure -> {
            Timber.e("Could not save latency for new order push notification")
          }
        }
      }
    } catch (e: DateTimeParseException) {
      Timber.e("Could not calculate latency for new order push notification because of DateTimeParseException")
    }
  }

  /**
   * Returns receive time minus sent time in milliseconds by the device clock, e.g. sent
   * 12:00:00.000Z and now 12:00:01.250Z gives 1250; the value is negative when the device clock is
   * behind the sender's.
   */
  private fun calculateLatencyMilliseconds(sentRfc3339DateTime: String): Long {
    val sentDateTime = Instant.parse(sentRfc3339DateTime)
    return Instant.now().toEpochMilli().minus(sentDateTime.toEpochMilli())
  }

  /**
   * Uses the upcoming-order title only when the push is the upcoming subtype and its flag is on;
   * an upcoming push with the flag off gets the ordinary title.
   */
  fun getNewOrderPushNotificationTitle(push: PushMessage.NewOrderPushNotification): String =
      if (
        push is UpcomingNewOrderPushNotification &&
          features.isEnabled(ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_UPCOMING_ORDERS)
      ) {
        res.getString(orderhub_push_notifications_new_upcoming_order_title)
      } else {
        res.getString(orderhub_push_notifications_new_order_title)
      }

  /**
   * Picks one of four templates by whether the fulfillment type is known and whether lineItemCount
   * is exactly 1. For example, NEW_PICKUP_ORDER with 3 items uses the plural template with the
   * pickup name and num_items 3, while an unlisted type with 1 item uses the unknown-fulfillment
   * singular template.
   */
  fun getNewOrderPushNotificationBody(push: PushMessage.NewOrderPushNotification): String {
    val displayName = push.fulfillmentType.getFulfillmentTypeDisplayName()
    if (displayName == null) {
      // Any count other than 1, including 0, takes the plural template; only the plural branches
      // put num_items.
      return if (push.lineItemCount == 1) {
        res.phrase(
            orderhub_push_notifications_new_order_body_unknown_fulfillment_singular
        ).put("customer_name", push.customerName)
            .put("order_total", push.formattedAmountTotal)
            .format()
            .toString()
      } else {
        res.phrase(
            orderhub_push_notifications_new_order_body_unknown_fulfillment_plural
        ).put("customer_name", push.customerName)
            .put("num_items", push.lineItemCount)
            .put("order_total", push.formattedAmountTotal)
            .format()
            .toString()
      }
    }
    // displayName is non-null from here on, so fulfillment_type is always filled.
    return if (push.lineItemCount == 1) {
      res.phrase(
          orderhub_push_notifications_new_order_body_singular
      ).put("customer_name", push.customerName)
          .put("fulfillment_type", displayName)
          .put("order_total", push.formattedAmountTotal)
          .format()
          .toString()
    } else {
      res.phrase(orderhub_push_notifications_new_order_body_plural)
          .put("customer_name", push.customerName)
          .put("fulfillment_type", displayName)
          .put("num_items", push.lineItemCount)
          .put("order_total", push.formattedAmountTotal)
          .format()
          .toString()
    }
  }

  /**
   * Maps the fulfillment type code to a localized name and returns null for any unlisted code,
   * which sends the body to the templates without a fulfillment type; managed and regular delivery
   * share one string.
   */
  private fun String.getFulfillmentTypeDisplayName(): String? = when (this) {
    "NEW_DIGITAL_ORDER" -> res.getString(orderhub_push_notifications_new_order_fulfillment_digital)
    "NEW_SELF_SERVE_ORDER" -> res.getString(
        orderhub_push_notifications_new_order_fulfillment_self_serve
    )
    "NEW_MANAGED_DELIVERY_ORDER" -> res.getString(
        orderhub_push_notifications_new_order_fulfillment_delivery
    )
    "NEW_SHIPMENT_ORDER" -> res.getString(orderhub_push_notifications_new_order_fulfillment_shipment)
    "NEW_CURBSIDE_ORDER" -> res.getString(orderhub_push_notifications_new_order_fulfillment_curbside)
    "NEW_DELIVERY_ORDER" -> res.getString(orderhub_push_notifications_new_order_fulfillment_delivery)
    "NEW_PICKUP_ORDER" -> res.getString(orderhub_push_notifications_new_order_fulfillment_pickup)
    "NEW_CUSTOM_ORDER" -> res.getString(orderhub_push_notifications_new_order_fulfillment_custom)
    else -> null
  }
}
