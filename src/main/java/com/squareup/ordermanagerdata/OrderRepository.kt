/*
 * Declares the contract for reading and changing orders. Order lists and event streams come back
 * as RxJava Observables, while one-off fetches and updates come back as Singles. Most results are
 * wrapped in ResultState. Update methods take the current Order and emit an Order in their result.
 * Print tracking and the paging check are plain synchronous calls, unlike the rest.
 */
package com.squareup.ordermanagerdata

import com.squareup.sdk.orders.api.models.Action
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.FulfillmentRecipient
import com.squareup.sdk.orders.api.models.LineItemQuantity
import com.squareup.sdk.orders.api.models.Order
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime

interface OrderRepository {
  fun getOrder(orderId: String): Single<ResultState<Order>>
  fun syncedOrders(): Observable<out ResultState<List<Order>>>
  fun refreshSyncedOrders(): Single<ResultState<Unit>>
  fun unknownOrders(): Observable<ResultState<List<Order>>>
  fun unprintedNewOrders(): Observable<ResultState<List<Order>>>
  /**
   * Returns no orders itself; its Unit result carries only the state of the load, and
   * canFetchMoreCompletedOrders tells whether another page may be requested.
   */
  fun loadNextPageOfCompletedOrders(): Single<ResultState<Unit>>
  fun canFetchMoreCompletedOrders(): Boolean
  fun transitionOrder(
    order: Order,
    action: Action.Type
  ): Single<ResultState<Order>>

  fun markAllOrdersAsKnown(): Single<ResultState<Unit>>
  fun markOrdersAsPrinted(orders: Set<Order>): Single<ResultState<Unit>>
  fun markOrderAsViewed(
    order: Order,
    markAsViewedDate: LocalDateTime
  ): Single<ResultState<Order>>

  /**
   * Only order is required; by default no tracking, no line item quantities and an empty
   * fulfillment id are passed.
   */
  fun shipOrder(
    order: Order,
    tracking: TrackingInfo? = null,
    lineItemQuantities: List<LineItemQuantity> = emptyList(),
    fulfillmentId: String = ""
  ): Single<ResultState<Order>>

  /**
   * Unlike shipOrder, a cancellation reason is required; the quantity and fulfillment id defaults
   * match shipOrder's.
   */
  fun cancelOrder(
    order: Order,
    cancelReason: CancellationReason,
    lineItemQuantities: List<LineItemQuantity> = emptyList(),
    fulfillmentId: String = ""
  ): Single<ResultState<Order>>

  fun updateFulfillmentTime(
    order: Order,
    updatedFulfillmentTime: OffsetDateTime
  ): Single<ResultState<Order>>

  fun updateFulfillmentRecipient(
    order: Order,
    updatedFulfillmentRecipient: FulfillmentRecipient
  ): Single<ResultState<Order>>

  fun markOrderInProgress(
    order: Order,
    pickupTimeOverride: String?
  ): Single<ResultState<Order>>

  fun searchRelatedOpenTabsOrders(referenceId: String): Single<ResultState<List<Order>>>
  fun hasOrderBeenMarkedAsPrinted(orderId: String): Boolean
  /**
   * Unlike the other updates, this returns neither a Single nor a ResultState, so callers get no
   * result value to observe.
   */
  fun markFulfillmentsPrintedForOrder(
    fulfillmentIds: Set<String>,
    orderId: String
  )

  /**
   * Overload of the single-argument check that also takes a set of fulfillment ids.
   */
  fun hasOrderBeenMarkedAsPrinted(
    orderId: String,
    fulfillmentIds: Set<String>
  ): Boolean

  fun unprintedFulfillmentsForOrder(
    order: Order
  ): List<UnPrintedFulfillmentStatus>

  fun performFulfillmentActions(
    order: Order,
    orderFulfillmentActions: List<OrderFulfillmentAction>
  ): Single<ResultState<Order>>

  fun editTracking(
    order: Order,
    fulfillments: List<Fulfillment>,
    tracking: TrackingInfo?
  ): Single<ResultState<Order>>

  fun pendingFulfillmentEvents(): Observable<ResultState<List<FulfillmentEvent>>>
  fun acknowledgePendingFulfillmentEventForAllOrders(
    fulfillmentEventType: FulfillmentEvent.FulfillmentEventType
  ): Single<ResultState<Unit>>

  fun searchOrders(query: SearchQuery): Observable<ResultState<List<Order>>>
  /**
   * Completable because clearing yields no value, only completion or an error.
   */
  fun clearSearchCache(): Completable
  fun didRemoteOrderSyncSucceed(): Observable<Boolean>
}
