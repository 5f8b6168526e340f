/*
 * Dagger factory for OrderHubPushNotificationNotifier that holds one Provider per constructor
 * dependency. get resolves each provider and passes the values to newInstance. The companion's
 * create wraps providers without resolving them, and its newInstance builds the notifier from
 * values that are already resolved; both are static for Java callers.
 */
package com.squareup.ui.orderhub.push

import com.f2prateek.rx.preferences2.Preference
import com.squareup.analytics.Analytics
import com.squareup.pushmessages.PushMessageDelegate
import com.squareup.pushmessages.PushNotificationNotifier
import com.squareup.pushnotifications.order.OrderPushNotificationsService
import com.squareup.settings.server.Features
import com.squareup.util.Res
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The providers are stored unresolved, and none is called until get runs.
 */
class OrderHubPushNotificationNotifier_Factory(
  private val delegate: Provider<PushMessageDelegate>,
  private val analytics: Provider<Analytics>,
  private val notifier: Provider<PushNotificationNotifier>,
  private val orderPushNotificationsService: Provider<OrderPushNotificationsService>,
  private val res: Provider<Res>,
  private val features: Provider<Features>,
  private val pushNotificationsPreference: Provider<Preference<Boolean>>
) : Factory<OrderHubPushNotificationNotifier> {
  /**
   * Each call resolves every provider again and builds a new notifier, because this class does no
   * caching.
   */
  override fun get(): OrderHubPushNotificationNotifier = newInstance(
      delegate.get(),
      analytics.get(),
      notifier.get(),
      orderPushNotificationsService.get(),
      res.get(),
      features.get(),
      pushNotificationsPreference.get()
  )

  companion object {
    @JvmStatic
    fun create(
      delegate: Provider<PushMessageDelegate>,
      analytics: Provider<Analytics>,
      notifier: Provider<PushNotificationNotifier>,
      orderPushNotificationsService: Provider<OrderPushNotificationsService>,
      res: Provider<Res>,
      features: Provider<Features>,
      pushNotificationsPreference: Provider<Preference<Boolean>>
    ): OrderHubPushNotificationNotifier_Factory = OrderHubPushNotificationNotifier_Factory(
        delegate,
        analytics,
        notifier,
        orderPushNotificationsService,
        res,
        features,
        pushNotificationsPreference
    )

    // Arguments are passed in the notifier constructor's order, so any change to that constructor
    // must be copied here, in create and in get.
    @JvmStatic
    fun newInstance(
      delegate: PushMessageDelegate,
      analytics: Analytics,
      notifier: PushNotificationNotifier,
      orderPushNotificationsService: OrderPushNotificationsService,
      res: Res,
      features: Features,
      pushNotificationsPreference: Preference<Boolean>
    ): OrderHubPushNotificationNotifier = OrderHubPushNotificationNotifier(
        delegate,
        analytics,
        notifier,
        orderPushNotificationsService,
        res,
        features,
        pushNotificationsPreference
    )
  }
}
