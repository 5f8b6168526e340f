/*
 * Watches pending fulfillment events from the order repository and puts an
 * OrderHubFulfillmentEventDialogScreen on the Flow when events are pending and notifications can
 * be shown. The alert preferences, a feature flag and a refresh relay decide whether events are
 * read, and whether they are read on every repository emission or on a timer. Events that arrive
 * while notifications cannot be shown set a shared pending flag. A second stream shows those
 * events once notifications become possible and restarts the timer. Dismissing the dialog logs the
 * decision, acknowledges buyer-arrived events and may navigate to the order or activate the
 * applet.
 */
package com.squareup.ui.orderhub.monitor

import com.f2prateek.rx.preferences2.Preference
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.dagger.getValue
import com.squareup.mortar.subscribeWith
import com.squareup.orderhub.settings.OrderHubAlertsEnabledPreference
import com.squareup.orderhub.settings.OrderHubAlertsFrequency
import com.squareup.orderhub.settings.OrderHubAlertsFrequencyPreference
import com.squareup.ordermanagerapplet.OrderHubApplet
import com.squareup.ordermanagerdata.FulfillmentEvent
import com.squareup.ordermanagerdata.FulfillmentEvent.FulfillmentEventType.BUYER_ARRIVED
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.ordermanagerdata.ResultState
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS
import com.squareup.settings.server.Features.Feature.ORDERHUB_APPLET_ROLLOUT
import com.squareup.settings.server.Features.Feature.ORDERHUB_CAN_DEEPLINK_FROM_ORDER_ALERT
import com.squareup.thread.Computation
import com.squareup.thread.Main
import com.squareup.ui.orderhub.OrderHubBootstrapScreen
import com.squareup.ui.orderhub.alerts.OrderHubFulfillmentEventDialogScreen
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.util.rx2.Observables
import com.squareup.util.rx2.gateBy
import com.squareup.util.rx2.withLatestFrom
import dagger.Lazy
import flow.Flow
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * Monitors fulfillment events for OrderHub orders and shows a dialog when pending events are available
 */
@SingleIn(ActivityScope::class)
class OrderHubFulfillmentEventsDialogMonitor @Inject constructor(
  private val orderRepository: OrderRepository,
  @OrderHubAlertsEnabledPreference private val alertsEnabledPreference: Preference<Boolean>,
  @OrderHubAlertsFrequencyPreference private val alertsFrequencyPreference: Preference<OrderHubAlertsFrequency>,
  lazyFlow: Lazy<Flow>,
  @Main private val mainScheduler: Scheduler,
  @Computation private val computationScheduler: Scheduler,
  private val features: Features,
  private val orderHubAlerts: OrderHubAlerts,
  private val orderHubAnalytics: OrderHubAnalytics,
  private val orderHubApplet: OrderHubApplet
) : Scoped {

  private val flow by lazyFlow
  private val disposables = CompositeDisposable()
  /**
   * Seeded with Unit so the combineLatest in fulfillmentEvents can emit at once; each later accept
   * re-runs its switchMap, which restarts any polling timer from zero.
   */
  private val requestIntervalRefresh: BehaviorRelay<Unit> = BehaviorRelay.createDefault(Unit)
  /**
   * Written by both subscriptions and by fulfillmentEvents: set when events were held back, and
   * cleared when the dialog is shown, alerts are disabled or no events remain.
   */
  private var hasPendingNotification = false

  override fun onEnterScope(scope: MortarScope) {
    // The same cold observable feeds both chains below, and each chain subscribes to it
    // separately.
    val fulfillmentEvents = fulfillmentEvents()

    val canShowPushNotification = orderHubAlerts.canShowNotification()

    // Passes only while the rollout flag is enabled; withLatestFrom drops any result that arrives
    // before canShowPushNotification has emitted at least once.
    fulfillmentEvents
        .gateBy(features.enabled(ORDERHUB_APPLET_ROLLOUT))
        .filter { result ->
          // Only show the dialog if there are pending fulfillment events
          result.response.isNotEmpty()
        }
        .withLatestFrom(canShowPushNotification)
        .subscribeWith(scope) { (fulfillmentEvents, canShowNotification) ->
          if (!canShowNotification) {
            // Remember the events so they can be shown once notifications are allowed again
            hasPendingNotification = true
          } else {
            showOrderFulfillmentEventDialogScreen(fulfillmentEvents.response)
          }
        }

    // hasPendingNotification is true if fulfillment events arrived while notifications could not
    // be shown. Once they can be shown, show the dialog and restart the refresh interval.
    canShowPushNotification
        .gateBy(features.enabled(ORDERHUB_APPLET_ROLLOUT))
        .withLatestFrom(fulfillmentEvents)
        .filter { hasPendingNotification }
        .subscribeWith(scope) { (canShowPushNotification, result) ->
          if (result.response.isNotEmpty()) {
            // Showing the dialog clears hasPendingNotification, so later emissions of this stream
            // are filtered out until events are held back again.
            if (canShowPushNotification) {
              showOrderFulfillmentEventDialogScreen(result.response)
              // Restarts the interval, so the next timed poll comes a full interval after this
              // dialog rather than on the old schedule.
              requestIntervalRefresh.accept(Unit)
            }
          } else {
            // If we have no fulfillment events but detected that we needed to show a push
            // notification, then we need to kill the pending notification state
            hasPendingNotification = false
          }
        }
  }

  /**
   * Runs for both choices: the decision is logged and every pending BUYER_ARRIVED event is
   * acknowledged, even when viewNow is false.
   */
  internal fun onAlertDismissed(
    viewNow: Boolean,
    orderId: String? = null
  ) {
    orderHubAnalytics.logFulfillmentEventAlertDecision(
        viewNow = viewNow,
        fulfillmentEventType = BUYER_ARRIVED
    )

    // Kept in disposables so onExitScope can dispose an acknowledgement that is still running.
    disposables.add(
        orderRepository
            .acknowledgePendingFulfillmentEventForAllOrders(BUYER_ARRIVED)
            .subscribe()
    )

    if (viewNow) {
      // Deep-links only when the flag is on and an id was given; a null or empty id falls back to
      // activating the applet.
      if (features.isEnabled(ORDERHUB_CAN_DEEPLINK_FROM_ORDER_ALERT) && !orderId.isNullOrEmpty()) {
        fetchAndShowNewOrder(orderId)
        return
      }
      orderHubApplet.activate()
    }
  }

  private fun fetchAndShowNewOrder(orderId: String) {
    // Opens OrderHub directly on the given order, with no filter.
    flow.set(
        OrderHubBootstrapScreen(
            filter = null,
            orderId = orderId
        )
    )
  }

  private fun showOrderFulfillmentEventDialogScreen(fulfillmentEvents: List<FulfillmentEvent>) {
    hasPendingNotification = false

    // Only a single buyer-arrived event can link directly to its order
    val orderId = if (fulfillmentEvents.size == 1 && fulfillmentEvents.first() is FulfillmentEvent.BuyerArrived) {
      (fulfillmentEvents.first() as FulfillmentEvent.BuyerArrived).order.id
    } else {
      // For example, two events, or one event that is not BuyerArrived, give a null id and a
      // dialog with no direct link.
      null
    }

    flow.set(
        OrderHubFulfillmentEventDialogScreen(
            fulfillmentEvents = fulfillmentEvents,
            orderId = orderId
        )
    )
  }

  /**
   * Any change to the four inputs re-runs switchMap and drops the previous inner stream. With push
   * disallowed and a 5-minute frequency, for example, each 5-minute tick emits the latest
   * repository result; ticks before the repository's first emission are dropped. Only Success
   * results pass, and they are delivered on the main scheduler.
   */
  private fun fulfillmentEvents(): Observable<ResultState.Success<List<FulfillmentEvent>>> =
    Observables.combineLatest(
        alertsEnabledPreference.asObservable(),
        alertsFrequencyPreference.asObservable(),
        features.enabled(
            ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS
        ),
        requestIntervalRefresh
    ).switchMap { (isEnabled, frequency, pushNotificationsAllowed, _) ->
      when {
        // Disabled alerts emit nothing and drop any held-back events.
        !isEnabled -> {
          hasPendingNotification = false
          Observable.never<ResultState<List<FulfillmentEvent>>>()
        }
        // A zero interval or allowed push notifications forward every repository emission with no
        // timer.
        pushNotificationsAllowed || frequency.interval == 0L ->
          orderRepository.pendingFulfillmentEvents()
        else -> {
          Observable.interval(
              frequency.interval,
              frequency.timeUnit,
              computationScheduler
          ).withLatestFrom(orderRepository.pendingFulfillmentEvents())
              .map { (_, result) -> result }
        }
      }
    }
        .ofType<ResultState.Success<List<FulfillmentEvent>>>()
        .observeOn(mainScheduler)

  override fun onExitScope() {
    // Disposes only the acknowledgement subscriptions; clear leaves the CompositeDisposable usable
    // for a later scope.
    disposables.clear()
  }
}
