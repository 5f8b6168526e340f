/*
 * Checks that the push message delegate parses raw push data into typed messages and hands each
 * one to observers of its own class and of its supertypes. The fake push service relays whatever
 * the test pushes. The trampoline scheduler delivers on the pushing thread, so values are in place
 * before the assertions run. Data that can't be parsed gives no message at all.
 */
package com.squareup.pushmessages

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.push.PushGateway
import com.squareup.push.PushService
import com.squareup.push.PushServiceMessage
import com.squareup.push.PushServiceRegistration
import com.squareup.pushmessages.PushMessage.CogsSyncPushMessage
import com.squareup.pushmessages.PushMessage.NewOrderPushNotification
import com.squareup.pushmessages.PushMessage.NewOrderPushNotification.UpcomingNewOrderPushNotification
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import mortar.MortarScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Push payloads are parsed into messages and handed to the observers of their kind. */
class RealPushMessageDelegateTest {
  /**
   * A publish relay replays nothing, so only messages pushed after the delegate subscribes reach
   * it.
   */
  private val received = PublishRelay.create<PushServiceMessage>()
  private val pushService = object : PushService {
    override val pushGateway = PushGateway.GCM
    override fun enable(): Observable<PushServiceRegistration> = Observable.never()
    override fun disable(): Completable = Completable.complete()
    override fun observeMessages(): Observable<PushServiceMessage> = received
  }
  private val delegate = RealPushMessageDelegate(pushService, Schedulers.trampoline())
  private val scope = MortarScope.buildRootScope().build("app")

  /**
   * The delegate enters the scope at construction, before any test pushes; messages pushed earlier
   * would be lost.
   */
  init {
    delegate.onEnterScope(scope)
  }

  @After fun exit() {
    scope.destroy()
  }

  /**
   * Builds a message whose data map is the given pairs; the id and timestamps are fixed values.
   */
  private fun push(vararg data: Pair<String, String>) =
    received.accept(PushServiceMessage("id", mapOf(*data), 0L, 0L))

  @Test fun aCatalogSyncCarriesItsVersion() {
    val syncs = delegate.observe(CogsSyncPushMessage::class.java).test()
    val all = delegate.observe(PushMessage::class.java).test()

    // A missing version gives a sync of 0, and an unknown op gives nothing, so the observer of
    // every message sees 2 values, not 3.
    push(PushMessageOps.OP_KEY to "sync-items", "version" to "42")
    push(PushMessageOps.OP_KEY to "sync-items")
    push(PushMessageOps.OP_KEY to "not-a-known-op")

    syncs.assertValues(CogsSyncPushMessage(42L), CogsSyncPushMessage(0L))
    assertEquals(2, all.valueCount())
  }

  @Test fun anUpcomingOrderIsReadFromItsLocalizedAlert() {
    val orders = delegate.observe(NewOrderPushNotification::class.java).test()

    push(
        PushMessageOps.OP_KEY to "new-order",
        "order-id" to "order-7",
        "sent-time" to "2026-01-02T10:00:00Z",
        "aps" to """{"alert":{"title-loc-key":"NEW_UPCOMING_ORDER_PUSH_TITLE_KEY",""" +
            """"loc-key":"NEW_PICKUP_ORDER","loc-args":["Ada","3","$12.00"]}}"""
    )
    // Two loc-args instead of three: no message.
    push(
        PushMessageOps.OP_KEY to "new-order",
        "order-id" to "order-8",
        "aps" to """{"alert":{"title-loc-key":"NEW_ORDER_PUSH_TITLE_KEY","loc-key":"NEW_PICKUP_ORDER","loc-args":["Ada","3"]}}"""
    )

    // The loc-args supply the customer, the line item count (the string 3 read as the number 3)
    // and the formatted total. The loc-key becomes the fulfillment type, and with the upcoming
    // title key the message comes out as the upcoming kind.
    orders.assertValues(
        UpcomingNewOrderPushNotification(
            orderId = "order-7",
            customerName = "Ada",
            fulfillmentType = "NEW_PICKUP_ORDER",
            lineItemCount = 3,
            formattedAmountTotal = "$12.00",
            sentDateTime = "2026-01-02T10:00:00Z"
        )
    )
  }
}
