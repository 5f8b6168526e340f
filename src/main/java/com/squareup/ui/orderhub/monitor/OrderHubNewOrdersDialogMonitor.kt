/*
 * Watches for orders the merchant has not seen yet and, when in-app alerts apply, puts a
 * new-orders dialog screen on the Flow backstack. onEnterScope builds one batched stream of
 * unknown orders from the alert preferences, then runs two subscriptions that share the
 * hasPendingNotification flag: one shows the dialog at once or defers it when orderHubAlerts says
 * no dialog can be shown, the other shows a deferred dialog once showing becomes possible. With
 * the push-notification feature on, polling stops and the alert setting is copied once into the
 * push preference and sent to the backend. onAlertDismissed marks orders known and may open the
 * applet or one order.
 */
package com.squareup.ui.orderhub.monitor

import com.f2prateek.rx.preferences2.Preference
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.dagger.getValue
import com.squareup.mortar.subscribeWith
import com.squareup.orderhub.settings.OrderHubAlertsEnabledPreference
import com.squareup.orderhub.settings.OrderHubAlertsFrequency
import com.squareup.orderhub.settings.OrderHubAlertsFrequencyPreference
import com.squareup.orderhub.settings.OrderHubPushNotificationsEnabledPreference
import com.squareup.orderhub.settings.service.OrderPushNotificationPreferencesService
import com.squareup.ordermanagerapplet.OrderHubApplet
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.ordermanagerdata.ResultState
import com.squareup.protos.orders.notifier.pushnotification.OrderPushNotificationPreferences
import com.squareup.protos.orders.notifier.service.UpsertOrderPushNotificationPreferencesRequest
import com.squareup.receiving.SuccessOrFailure
import com.squareup.sdk.orders.api.models.Order
import com.squareup.sdk.orders.api.models.OrderDisplayStateData.OrderDisplayState.NEW
import com.squareup.sdk.orders.api.models.OrderDisplayStateData.OrderDisplayState.UPCOMING
import com.squareup.settings.server.Features
import com.squareup.thread.Computation
import com.squareup.thread.Main
import com.squareup.ui.orderhub.OrderHubBootstrapScreen
import com.squareup.ui.orderhub.alerts.OrderHubNewOrdersDialogScreen
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.push.OrderHubPushNotificationAutoMigratedFromAlertsEvent
import com.squareup.util.Preconditions
import com.squareup.util.rx2.Observables
import com.squareup.util.rx2.gateBy
import com.squareup.util.rx2.plusAssign
import com.squareup.util.rx2.withLatestFrom
import dagger.Lazy
import flow.Flow
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import javax.inject.Inject
import logcat.LogPriority
import logcat.logcat
import mortar.MortarScope
import mortar.Scoped

@SingleIn(ActivityScope::class)
class OrderHubNewOrdersDialogMonitor @Inject constructor(
  private val orderRepository: OrderRepository,
  @OrderHubAlertsEnabledPreference private val alertsEnabledPreference: Preference<Boolean>,
  @OrderHubAlertsFrequencyPreference private val alertsFrequencyPreference: Preference<OrderHubAlertsFrequency>,
  @OrderHubPushNotificationsEnabledPreference private val pushNotificationsEnabledPreference: Preference<Boolean>,
  private val orderPushNotificationPreferencesService: OrderPushNotificationPreferencesService,
  lazyFlow: Lazy<Flow>,
  @Main private val mainScheduler: Scheduler,
  @Computation private val computationScheduler: Scheduler,
  private val analytics: Analytics,
  private val features: Features,
  private val orderHubApplet: OrderHubApplet,
  private val orderHubAnalytics: OrderHubAnalytics,
  private val orderHubAlerts: OrderHubAlerts,
  private val orderMaxAgeVerifier: OrderMaxAgeVerifier,
) : Scoped {

  /** True when the user should be shown a new orders dialog as soon as it becomes possible. */
  private var hasPendingNotification = false

  /**
   * Holds only the work started outside the scope-bound subscriptions (marking orders known and
   * the backend upsert); onExitScope clears it.
   */
  private val disposables = CompositeDisposable()
  private val flow by lazyFlow
  /**
   * Starts with Unit so the combineLatest in batchedNewUnknownOrders can emit without waiting;
   * each later accept re-runs its switchMap, which restarts the interval timer from zero.
   */
  private val requestIntervalRefresh: BehaviorRelay<Unit> = BehaviorRelay.createDefault(Unit)

  override fun onEnterScope(scope: MortarScope) {
    val newUnknownOrders = batchedNewUnknownOrders()
    val shouldShowNotification = orderHubAlerts.canShowNotification()
    val arePushNotificationsFeatureEnabled = features
      .enabled(Features.Feature.ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS)
    val filteredOrders = newUnknownOrders
      .gateBy(features.enabled(Features.Feature.ORDERHUB_APPLET_ROLLOUT))
      .filter {
        // don't show notifications if there's no new order
        it.response.isNotEmpty()
      }

    // Order batches that arrive before both flags have emitted at least once are dropped by
    // withLatestFrom; the dialog path only runs while the push-notification feature is off.
    filteredOrders
      .withLatestFrom(
        shouldShowNotification,
        arePushNotificationsFeatureEnabled
      )
      .subscribeWith(scope) { (result, shouldShow, pushNotificationsFeatureEnabled) ->
        if (!pushNotificationsFeatureEnabled) {
          // The batch itself is not kept; the second subscription reads the latest batch again
          // when showing becomes possible.
          if (!shouldShow) {
            // If we cannot show an alert, set this flag, so that once it becomes possible, then a
            // dialog will be shown.
            hasPendingNotification = true
            return@subscribeWith
          }
          showNewOrdersDialogScreen(result.response)
        }
      }

    // Once the notification becomes possible, show the dialog if we've seen unknown orders already.
    shouldShowNotification
      .gateBy(features.enabled(Features.Feature.ORDERHUB_APPLET_ROLLOUT))
      .withLatestFrom(newUnknownOrders)
      .filter { hasPendingNotification }
      .subscribeWith(scope) { (shouldShow, result) ->
        val showNewOrdersDialog = result.response
        // This stream is not filtered for empty batches, so an empty latest batch can arrive here
        // and clears the pending flag instead of showing an empty dialog.
        if (showNewOrdersDialog.size <= 0) {
          // No unknown orders are left, so nothing is pending anymore.
          hasPendingNotification = false
        } else {
          // A false value leaves hasPendingNotification set, so the next emission of
          // shouldShowNotification tries again.
          if (shouldShow) {
            showNewOrdersDialogScreen(result.response)
            // Restart the interval polling.
            requestIntervalRefresh.accept(Unit)
          }
        }
      }
  }

  /**
   * Called when the new order alert is dismissed.
   */
  internal fun onAlertDismissed(viewNow: Boolean, orderId: String? = null) {
    // The decision is logged before any navigation, for both dismiss and view-now.
    orderHubAnalytics.logNewOrderNotificationDecision(viewNow)
    // Runs whether or not the user chose to view; the subscription is kept in disposables so it is
    // disposed on scope exit.
    disposables.add(orderRepository.markAllOrdersAsKnown().subscribe())
    if (viewNow) {
      // Deep-linking needs both the feature flag and a non-empty id; any other case falls back to
      // opening the applet.
      if (features.isEnabled(Features.Feature.ORDERHUB_CAN_DEEPLINK_FROM_ORDER_ALERT) &&
        !orderId.isNullOrEmpty()) {
        fetchAndShowNewOrder(orderId)
      } else {
        orderHubApplet.activate()
      }
    }
  }

  private fun fetchAndShowNewOrder(orderId: String) {
    // Replaces the current history with the bootstrap screen, passing null and the chosen order
    // id.
    flow.set(OrderHubBootstrapScreen(null, orderId))
  }

  private fun showNewOrdersDialogScreen(newUnknownOrders: List<Order>) {
    // filter out stale orders
    val newValidUnknownOrders = orderMaxAgeVerifier.fetchValidOrders(newUnknownOrders)
    // When every order is stale, nothing is shown and hasPendingNotification keeps its value.
    if (newValidUnknownOrders.isEmpty()) {
      return
    }
    val numUpcomingOrders = newValidUnknownOrders.count { it.orderDisplayStateData?.state == UPCOMING }
    val numNewOrders = newValidUnknownOrders.count { it.orderDisplayStateData?.state == NEW }
    val totalValidUnknownOrders = numNewOrders + numUpcomingOrders
    // For example, 2 NEW plus 1 UPCOMING gives a total of 3 and no id; a single NEW order gives a
    // total of 1 and that order's id.
    val orderId = if (totalValidUnknownOrders == 1) {
      // Exactly one order is upcoming or new; find it.
      newValidUnknownOrders.first {
        it.orderDisplayStateData?.state == UPCOMING ||
        it.orderDisplayStateData?.state == NEW
      }.id
    } else {
      null
    }
    // Fails when any valid order has another display state or no display state data; for example,
    // 3 orders where one lacks state data give a total of 2 against a size of 3.
    Preconditions.checkState(
      totalValidUnknownOrders == newValidUnknownOrders.size,
      "Trying to show new order dialog for order not in the upcoming or new display state."
    )
    // Clearing the flag here stops the second subscription from showing the same dialog again.
    hasPendingNotification = false
    flow.set(OrderHubNewOrdersDialogScreen(numNewOrders, numUpcomingOrders, orderId))
  }

  /**
   * Any change in the five sources makes switchMap drop the previous inner stream and build a new
   * one; only Success results pass, delivered on the main scheduler.
   */
  private fun batchedNewUnknownOrders(): Observable<ResultState.Success<List<Order>>> {
    val alertsEnabled = alertsEnabledPreference.asObservable()
    val alertsFrequency = alertsFrequencyPreference.asObservable()
    val arePushNotificationsFeatureEnabled = features
      .enabled(Features.Feature.ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS)
    val pushNotificationsEnabled = pushNotificationsEnabledPreference.asObservable()
    return Observables.combineLatest(
      alertsEnabled,
      alertsFrequency,
      arePushNotificationsFeatureEnabled,
      pushNotificationsEnabled,
      requestIntervalRefresh
    ).switchMap {
        (alertsEnabled, alertsFrequency, arePushNotificationsFeatureEnabled) ->
      if (arePushNotificationsFeatureEnabled) {
        // The migration runs only while the push preference has never been set. Setting it right
        // away makes combineLatest emit again, but isSet is then true, so the upsert is not
        // repeated.
        if (!pushNotificationsEnabledPreference.isSet) {
          upsertPushNotificationPreferencesToBackend(alertsEnabled)
          pushNotificationsEnabledPreference.set(alertsEnabled)
        }
        // if push notifications feature is enabled, orders are not polled for alerts
        Observable.never()
      } else {
        // With alerts off, nothing is polled and any deferred dialog is forgotten.
        if (!alertsEnabled) {
          hasPendingNotification = false
          Observable.never()
        } else {
          // An interval of 0 follows the repository stream directly. Otherwise the latest
          // unknown-orders result is sampled on each tick; for example, a 5-minute interval emits
          // at most once every 5 minutes, and ticks before the repository's first emission are
          // dropped.
          if (alertsFrequency.interval == 0L) {
            orderRepository.unknownOrders()
          } else {
            Observable.interval(
              alertsFrequency.interval,
              alertsFrequency.timeUnit,
              computationScheduler
            )
              .withLatestFrom(orderRepository.unknownOrders())
              .map { (_, result) -> result }
          }
        }
      }
    }
    .ofType<ResultState.Success<List<Order>>>()
    .observeOn(mainScheduler)
  }

  /**
   * On failure only a debug log is written; the local preference was already set before this call,
   * so the migration branch will not send the request again.
   */
  private fun upsertPushNotificationPreferencesToBackend(enableNewOrderPushNotifications: Boolean) {
    val orderPushNotifPrefRequest = UpsertOrderPushNotificationPreferencesRequest(
      OrderPushNotificationPreferences(enableNewOrderPushNotifications)
    )

    disposables += orderPushNotificationPreferencesService
      .upsertOrderPushNotificationPreferences(orderPushNotifPrefRequest)
      .successOrFailure()
      .subscribe {
        when(it) {
          is SuccessOrFailure.HandleSuccess -> {
            // Sets the same value that was already written locally before the request, then
            // records the automatic migration.
            pushNotificationsEnabledPreference.set(enableNewOrderPushNotifications)
            analytics.logEvent(OrderHubPushNotificationAutoMigratedFromAlertsEvent(enableNewOrderPushNotifications))
          }
          is SuccessOrFailure.ShowFailure -> logcat(LogPriority.DEBUG) {
            "Error upserting push notification preference to backend."
          }
        }
      }
  }

  override fun onExitScope() {
    // Disposes the pending mark-as-known and upsert calls when the scope ends.
    disposables.clear()
  }
}
