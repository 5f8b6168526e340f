/*
 * Backs the order hub with server searches and updates, plus marks that last only for the session.
 * A refresh walks every page of open orders into a relay that keeps the last good list, and while
 * no closed page is loaded it also pulls the first page of closed orders; syncedOrders joins both
 * lists. The views of new orders and buyer arrivals combine that relay with a local-change signal,
 * so marking orders known, printed or acknowledged re-filters them without a request. Each edit
 * rebuilds the order proto and sends it through update, and replace moves the server's answer into
 * the open or closed list. The shared collections are guarded by synchronized(this).
 */
package com.squareup.ordermanagerdata

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.ordermanagerdata.modelextensions.activeSubGroup
import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.ordermanagerdata.proto.trackingInfo
import com.squareup.protos.client.orders.GetOrderRequest
import com.squareup.protos.client.orders.SearchOrdersRequest
import com.squareup.protos.client.orders.UpdateOrderRequest
import com.squareup.receiving.ReceivedResponse
import com.squareup.sdk.orders.api.models.Action
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.FulfillmentRecipient
import com.squareup.sdk.orders.api.models.LineItemQuantity
import com.squareup.sdk.orders.api.models.Order
import com.squareup.sdk.orders.api.models.OrderAdapter
import com.squareup.sdk.orders.api.models.OrderGroup
import com.squareup.server.orderhub.OrderHubService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import javax.inject.Inject
import com.squareup.orders.model.Order as OrderProto

/**
 * The order hub's orders over [OrderHubService]: the open orders, refreshed whole, the closed ones
 * loaded a page at a time, searches (kept until [clearSearchCache]) and every change, sent as the
 * order's new state. Which orders are known, viewed and printed, and which buyer arrivals were
 * acknowledged, is kept here for the signed-in session.
 */
@SingleIn(LoggedInScope::class)
class RealOrderRepository @Inject constructor(
  private val service: OrderHubService
) : OrderRepository {
  /**
   * Holds the latest open-order state; once a success is stored, later failed refreshes leave it
   * in place.
   */
  private val openOrders = BehaviorRelay.create<ResultState<List<Order>>>()
  /**
   * Closed orders appended a page at a time; replace updates entries in place or prepends newly
   * closed orders.
   */
  private val closedOrders = ArrayList<Order>()
  /**
   * Null both before the first closed page and after the last one, so closedExhausted tells the
   * two apart.
   */
  private var closedCursor: String? = null
  private var closedExhausted = false
  /**
   * Gets true or false after every open-order refresh, whether it succeeded or failed.
   */
  private val remoteSyncSucceeded = BehaviorRelay.create<Boolean>()
  /**
   * Starts with a value so combineLatest emits as soon as openOrders has one; each later emission
   * re-runs the filters that depend on local marks.
   */
  private val localChanges = BehaviorRelay.createDefault(Unit)
  private val knownOrderIds = HashSet<String>()
  private val viewedOrders = HashMap<String, LocalDateTime>()
  /**
   * Maps an order id to its printed fulfillment uids; an entry with an empty set still counts as
   * printed for the one-argument check.
   */
  private val printedFulfillments = HashMap<String, MutableSet<String>>()
  /**
   * Holds keys from arrivalKey, so a later arrival time for the same order counts as a new,
   * unacknowledged arrival.
   */
  private val acknowledgedArrivals = HashSet<String>()
  /**
   * Keyed by a list of seven query values, compared element by element; it holds only successful
   * results.
   */
  private val searchCache = HashMap<List<Any?>, List<Order>>()

  /**
   * Success needs an accepted response carrying an order; an accepted response without one becomes
   * a GenericError through toResultState.
   */
  override fun getOrder(orderId: String): Single<ResultState<Order>> =
    service.getOrder(GetOrderRequest(order_id = orderId)).receivedResponse().map { received ->
      received.toResultState<_, Order> { response -> response.order?.let { OrderAdapter(it) } }
    }

  /**
   * The first subscriber to an empty relay starts a refresh, and later subscribers just replay.
   * Each success is extended with a snapshot of the closed list taken at emission time, so
   * re-emitting the same value shows newly loaded closed pages.
   */
  override fun syncedOrders(): Observable<out ResultState<List<Order>>> =
    openOrders
      .doOnSubscribe { if (!openOrders.hasValue()) refreshSyncedOrders().subscribe() }
      .map { state ->
        if (state is ResultState.Success) ResultState.Success(state.response + synchronized(this) { closedOrders.toList() }) else state
      }

  override fun refreshSyncedOrders(): Single<ResultState<Unit>> =
    fetchAllPages(SearchOrdersRequest(closed = false), emptyList()).map { state ->
      remoteSyncSucceeded.accept(state is ResultState.Success)
      // Failures are stored only while nothing is stored, so the first failure still reaches
      // subscribers but never hides an earlier success.
      if (state is ResultState.Success) openOrders.accept(state)
      else if (!openOrders.hasValue()) openOrders.accept(state)
      // Drops the order list, keeping only the success or the failure.
      state.map { }
    }.flatMap { state ->
      // The first page of closed orders comes with the first sync: the completed list pages on
      // only from a list that shows some.
      val firstClosedPage = state is ResultState.Success && synchronized(this) { closedCursor == null && !closedExhausted }
      // The returned state is the open refresh's state; the closed page's own result is ignored.
      if (firstClosedPage) loadNextPageOfCompletedOrders().map { state } else Single.just(state)
    }

  /**
   * Orders marked by markAllOrdersAsKnown drop out once localChanges emits.
   */
  override fun unknownOrders(): Observable<ResultState<List<Order>>> =
    newOrders { order -> synchronized(this) { order.id !in knownOrderIds } }

  /**
   * An order with a null id is looked up under the empty string.
   */
  override fun unprintedNewOrders(): Observable<ResultState<List<Order>>> =
    newOrders { order -> !hasOrderBeenMarkedAsPrinted(order.id.orEmpty()) }

  override fun loadNextPageOfCompletedOrders(): Single<ResultState<Unit>> {
    // Read under the lock so the answer can be checked against the cursor it was requested with.
    val cursor = synchronized(this) { closedCursor }
    return service.searchOrders(SearchOrdersRequest(cursor = cursor, limit = PAGE_SIZE, closed = true))
      .receivedResponse()
      .map { received ->
        received.toResultState { response ->
          synchronized(this) {
            // Drops a page if another load moved the cursor first or the list has ended, so a page
            // is never appended twice. For example, if two calls are both sent with a null cursor,
            // only the first answer to arrive is appended. The call still reports success.
            if (closedCursor != cursor || closedExhausted) return@synchronized
            closedOrders += response.orders.map { OrderAdapter(it) }
            closedCursor = response.cursor
            // A missing cursor ends paging and makes canFetchMoreCompletedOrders return false.
            closedExhausted = response.cursor == null
          }
        }
      }
      .doOnSuccess { state -> if (state is ResultState.Success) openOrders.value?.let(openOrders::accept) }
  }

  override fun canFetchMoreCompletedOrders(): Boolean = synchronized(this) { !closedExhausted }

  /**
   * An empty fulfillment id applies the action to every fulfillment, and completed or canceled
   * ones stay as they are.
   */
  override fun transitionOrder(
    order: Order,
    action: Action.Type
  ): Single<ResultState<Order>> = update(order) { proto -> proto.transition(action, fulfillmentId = "") }

  override fun markAllOrdersAsKnown(): Single<ResultState<Unit>> = Single.fromCallable {
    // Only the last successful open list is marked; without one nothing is added, yet the result
    // is still success.
    val orders = (openOrders.value as? ResultState.Success)?.response.orEmpty()
    // Orders without an id are skipped.
    synchronized(this) { orders.mapNotNullTo(knownOrderIds) { it.id } }
    // Makes unknownOrders re-filter.
    localChanges.accept(Unit)
    ResultState.Success(Unit)
  }

  override fun markOrdersAsPrinted(orders: Set<Order>): Single<ResultState<Unit>> = Single.fromCallable {
    // Each order gets an entry even when it has no fulfillment uids, so it counts as printed;
    // localChanges emits once per order.
    orders.forEach { order ->
      markFulfillmentsPrintedForOrder(order.fulfillments.mapNotNull { it.uid }.toSet(), order.id.orEmpty())
    }
    ResultState.Success(Unit)
  }

  override fun markOrderAsViewed(
    order: Order,
    markAsViewedDate: LocalDateTime
  ): Single<ResultState<Order>> = Single.fromCallable {
    // An order without an id is not recorded; the same order is returned either way.
    synchronized(this) { order.id?.let { viewedOrders[it] = markAsViewedDate } }
    ResultState.Success(order)
  }

  /**
   * Tracking is added only to fulfillments whose state actually changes, because transition runs
   * its extra change only then; an already completed fulfillment is left untouched.
   */
  override fun shipOrder(
    order: Order,
    tracking: TrackingInfo?,
    lineItemQuantities: List<LineItemQuantity>,
    fulfillmentId: String
  ): Single<ResultState<Order>> = update(order) { proto ->
    proto.transition(Action.Type.MARK_SHIPPED, fulfillmentId) { fulfillment ->
      if (tracking != null) fulfillment.newBuilder().trackingInfo(tracking).build() else fulfillment
    }
  }

  override fun cancelOrder(
    order: Order,
    cancelReason: CancellationReason,
    lineItemQuantities: List<LineItemQuantity>,
    fulfillmentId: String
  ): Single<ResultState<Order>> = update(order) { proto ->
    proto.transition(Action.Type.CANCEL, fulfillmentId) { fulfillment ->
      val pickup = fulfillment.pickup_details ?: return@transition fulfillment
      // Only pickup fulfillments get the reason, stored as the enum constant's name.
      fulfillment.newBuilder().pickup_details(pickup.newBuilder().cancel_reason(cancelReason.name).build()).build()
    }
  }

  override fun updateFulfillmentTime(
    order: Order,
    updatedFulfillmentTime: OffsetDateTime
  ): Single<ResultState<Order>> = update(order) { proto ->
    val time = updatedFulfillmentTime.toString()
    // Targets the primary fulfillment; if it has no uid, the empty string makes mapFulfillments
    // change every fulfillment.
    proto.mapFulfillments(order.primaryFulfillment.uid.orEmpty()) { fulfillment ->
      val builder = fulfillment.newBuilder()
      // A pickup gets a new pickup_at and a shipment a new expected_shipped_at, both set to the
      // ISO-8601 text of the time; a fulfillment with neither is rebuilt unchanged.
      fulfillment.pickup_details?.let { builder.pickup_details(it.newBuilder().pickup_at(time).build()) }
      fulfillment.shipment_details?.let { builder.shipment_details(it.newBuilder().expected_shipped_at(time).build()) }
      builder.build()
    }
  }

  override fun updateFulfillmentRecipient(
    order: Order,
    updatedFulfillmentRecipient: FulfillmentRecipient
  ): Single<ResultState<Order>> = update(order) { proto ->
    val recipient = updatedFulfillmentRecipient.toProto()
    // Uses the same targeting as updateFulfillmentTime: the recipient replaces that of a pickup or
    // shipment, and a fulfillment with neither detail stays as it was.
    proto.mapFulfillments(order.primaryFulfillment.uid.orEmpty()) { fulfillment ->
      val builder = fulfillment.newBuilder()
      fulfillment.pickup_details?.let { builder.pickup_details(it.newBuilder().recipient(recipient).build()) }
      fulfillment.shipment_details?.let { builder.shipment_details(it.newBuilder().recipient(recipient).build()) }
      builder.build()
    }
  }

  /**
   * Every fulfillment is moved, and the override applies only to pickups.
   */
  override fun markOrderInProgress(
    order: Order,
    pickupTimeOverride: String?
  ): Single<ResultState<Order>> = update(order) { proto ->
    proto.markInProgress(pickupTimeOverride, fulfillmentId = "")
  }

  /**
   * The server's results are narrowed to orders whose reference id equals the argument.
   */
  override fun searchRelatedOpenTabsOrders(referenceId: String): Single<ResultState<List<Order>>> =
    fetchAllPages(SearchOrdersRequest(query = referenceId, closed = false), emptyList())
      .map { state -> state.map { orders -> orders.filter { it.referenceId == referenceId } } }

  /**
   * True for any stored entry, even one with no fulfillment uids.
   */
  override fun hasOrderBeenMarkedAsPrinted(orderId: String): Boolean =
    synchronized(this) { orderId in printedFulfillments }

  override fun markFulfillmentsPrintedForOrder(
    fulfillmentIds: Set<String>,
    orderId: String
  ) {
    // Adds to the order's existing set rather than replacing it, then signals a local change.
    synchronized(this) { printedFulfillments.getOrPut(orderId) { HashSet() } += fulfillmentIds }
    localChanges.accept(Unit)
  }

  /**
   * An empty set gives true only if the order has an entry; an order that was never marked gives
   * false.
   */
  override fun hasOrderBeenMarkedAsPrinted(
    orderId: String,
    fulfillmentIds: Set<String>
  ): Boolean = synchronized(this) { printedFulfillments[orderId]?.containsAll(fulfillmentIds) == true }

  override fun unprintedFulfillmentsForOrder(order: Order): List<UnPrintedFulfillmentStatus> {
    // Copied under the lock so the filtering runs on a stable set.
    val printed = synchronized(this) { printedFulfillments[order.id.orEmpty()].orEmpty().toSet() }
    // Fulfillments without a uid are left out; only PROPOSED ones may print automatically.
    return order.toProto().fulfillments
      .filter { it.uid != null && it.uid !in printed }
      .map { UnPrintedFulfillmentStatus(it.uid!!, canAutoPrint = it.state == OrderProto.Fulfillment.State.PROPOSED) }
  }

  /**
   * The actions fold over one proto in list order, each seeing the previous result, and a single
   * update sends it all. For example, Accept then MarkReady on one fulfillment gives RESERVED,
   * then PREPARED. An empty list sends the order unchanged.
   */
  override fun performFulfillmentActions(
    order: Order,
    orderFulfillmentActions: List<OrderFulfillmentAction>
  ): Single<ResultState<Order>> = update(order) { proto ->
    orderFulfillmentActions.fold(proto) { current, action ->
      when (action) {
        is OrderFulfillmentAction.Accept -> current.transition(Action.Type.ACCEPT, action.fulfillmentId)
        is OrderFulfillmentAction.MarkInProgress -> current.markInProgress(action.pickupTimeOverride, action.fulfillmentId)
        is OrderFulfillmentAction.MarkReady -> current.transition(Action.Type.MARK_READY, action.fulfillmentId)
        is OrderFulfillmentAction.MarkPickedUp -> current.transition(Action.Type.MARK_PICKED_UP, action.fulfillmentId)
        is OrderFulfillmentAction.MarkDelivered -> current.transition(Action.Type.MARK_DELIVERED, action.fulfillmentId)
        is OrderFulfillmentAction.Complete -> current.transition(Action.Type.COMPLETE, action.fulfillmentId)
        is OrderFulfillmentAction.Ship -> current.transition(Action.Type.MARK_SHIPPED, action.fulfillmentId) { fulfillment ->
          if (action.tracking != null) fulfillment.newBuilder().trackingInfo(action.tracking).build() else fulfillment
        }
        is OrderFulfillmentAction.Cancel -> current.transition(Action.Type.CANCEL, action.fulfillmentId) { fulfillment ->
          val pickup = fulfillment.pickup_details ?: return@transition fulfillment
          // As in cancelOrder, only pickup fulfillments record the reason.
          fulfillment.newBuilder().pickup_details(pickup.newBuilder().cancel_reason(action.cancelReason.name).build()).build()
        }
      }
    }
  }

  override fun editTracking(
    order: Order,
    fulfillments: List<Fulfillment>,
    tracking: TrackingInfo?
  ): Single<ResultState<Order>> = update(order) { proto ->
    val uids = fulfillments.mapNotNull { it.uid }.toSet()
    // Unlike transition, this sets tracking on every listed fulfillment whatever its state, and
    // the order state is not recomputed.
    proto.newBuilder()
      .fulfillments(proto.fulfillments.map { if (it.uid in uids) it.newBuilder().trackingInfo(tracking).build() else it })
      .build()
  }

  /**
   * Emits one BuyerArrived event per open order whose arrival is not yet acknowledged; a failed
   * state passes through.
   */
  override fun pendingFulfillmentEvents(): Observable<ResultState<List<FulfillmentEvent>>> =
    Observable.combineLatest(openOrders, localChanges) { state, _ -> state }
      .map { state ->
        state.map { orders ->
          orders.filter { order ->
            val arrival = order.arrivalKey()
            arrival != null && synchronized(this) { arrival !in acknowledgedArrivals }
          }.map { FulfillmentEvent.BuyerArrived(it) }
        }
      }

  override fun acknowledgePendingFulfillmentEventForAllOrders(
    fulfillmentEventType: FulfillmentEvent.FulfillmentEventType
  ): Single<ResultState<Unit>> = Single.fromCallable {
    // Uses the last successful open list; arrivals of orders not in it stay pending.
    val orders = (openOrders.value as? ResultState.Success)?.response.orEmpty()
    when (fulfillmentEventType) {
      FulfillmentEvent.FulfillmentEventType.BUYER_ARRIVED ->
        synchronized(this) { orders.mapNotNullTo(acknowledgedArrivals) { it.arrivalKey() } }
    }
    // Makes pendingFulfillmentEvents re-filter.
    localChanges.accept(Unit)
    ResultState.Success(Unit)
  }

  override fun searchOrders(query: SearchQuery): Observable<ResultState<List<Order>>> {
    val key = listOf(query.searchTerm, query.searchRangeMillis, query.searchTime, query.orderGroup, query.fulfillment, query.source?.name, query.clientSideFilter)
    // A cached result returns at once, with no request.
    synchronized(this) { searchCache[key] }?.let { return Observable.just(ResultState.Success(it)) }
    // Both bounds are parsed before any request, so text that OffsetDateTime.parse rejects throws
    // from this call itself.
    val start = OffsetDateTime.parse(query.searchTimeRange.start_at)
    val end = OffsetDateTime.parse(query.searchTimeRange.end_at)
    // A blank term sends no query, and only the COMPLETED group searches closed orders.
    val request = SearchOrdersRequest(
      query = query.searchTerm.takeIf { it.isNotBlank() },
      closed = query.orderGroup == OrderGroup.COMPLETED
    )
    // The COMPLETED group accepts every closed order fetched, while other groups need the group
    // among the order's groups or as its active subgroup. Creation times are inclusive at both
    // ends and a missing one passes. A client filter excludes an order only when it returns false.
    return fetchAllPages(request, emptyList())
      .map { state ->
        state.map { orders ->
          orders.filter { order ->
            val created = order.createdAt
            (query.orderGroup == OrderGroup.COMPLETED || query.orderGroup in order.orderGroups ||
              order.activeSubGroup == query.orderGroup) &&
              (query.fulfillment == null || order.primaryFulfillment.type == query.fulfillment) &&
              (query.source == null || order.source?.name == query.source.name) &&
              (created == null || (!created.isBefore(start) && !created.isAfter(end))) &&
              query.clientSideFilter?.invoke(order) != false
          }
        }.also { if (it is ResultState.Success) synchronized(this) { searchCache[key] = it.response } }
      }
      .toObservable()
  }

  /**
   * Clears only when the Completable is subscribed.
   */
  override fun clearSearchCache(): Completable = Completable.fromAction { synchronized(this) { searchCache.clear() } }

  /**
   * Replays the latest refresh outcome to each new subscriber and emits nothing before the first
   * refresh.
   */
  override fun didRemoteOrderSyncSucceed(): Observable<Boolean> = remoteSyncSucceeded

  /**
   * Keeps orders whose active subgroup is NEW and that pass [keep], checked again on every
   * open-state or local-change emission.
   */
  private fun newOrders(keep: (Order) -> Boolean): Observable<ResultState<List<Order>>> =
    Observable.combineLatest(openOrders, localChanges) { state, _ -> state }
      .map { state -> state.map { orders -> orders.filter { it.activeSubGroup == OrderGroup.NEW && keep(it) } } }

  /**
   * Follows cursors recursively, appending each page to [fetched]. For example, cursors a, then b,
   * then none take three requests and return all three pages in order. Any response that is not
   * accepted ends in a failure, and the pages already read are dropped.
   */
  private fun fetchAllPages(
    request: SearchOrdersRequest,
    fetched: List<Order>
  ): Single<ResultState<List<Order>>> =
    service.searchOrders(request).receivedResponse().flatMap { received ->
      val okay = received as? ReceivedResponse.Okay.Accepted
      val cursor = okay?.response?.cursor
      val orders = fetched + okay?.response?.orders.orEmpty().map { OrderAdapter(it) }
      when {
        okay == null -> Single.just(received.toFailure())
        cursor == null -> Single.just(ResultState.Success(orders))
        else -> fetchAllPages(request.newBuilder().cursor(cursor).build(), orders)
      }
    }

  /** Sends [change] of [order]'s state; the answer replaces the order in the open orders. */
  private fun update(
    order: Order,
    change: (OrderProto) -> OrderProto
  ): Single<ResultState<Order>> =
    Single.fromCallable { change(order.toProto()) }
      .flatMap { changed -> service.updateOrder(UpdateOrderRequest(order = changed)).receivedResponse() }
      .map { received -> received.toResultState<_, Order> { response -> response.order?.let { OrderAdapter(it) } } }
      .doOnSuccess { state -> if (state is ResultState.Success) replace(state.response) }

  /**
   * A known closed order is replaced in place; an order that has just left OPEN is prepended to
   * the closed list.
   */
  private fun replace(updated: Order) {
    synchronized(this) {
      val index = closedOrders.indexOfFirst { it.id == updated.id }
      if (index >= 0) closedOrders[index] = updated
      else if (updated.state != Order.State.OPEN) closedOrders.add(0, updated)
    }
    // Without a successful open list, the open side is left alone.
    val current = openOrders.value as? ResultState.Success ?: return
    // The old copy is dropped and an OPEN answer is re-added at the end, so a completing order
    // moves from the open list to the head of the closed list.
    val open = current.response.filter { it.id != updated.id } +
      listOfNotNull(updated.takeIf { it.state == Order.State.OPEN })
    // This emission also refreshes the closed part of syncedOrders and the filters that depend on
    // local marks.
    openOrders.accept(ResultState.Success(open))
  }

  /** The key of the buyer's arrival at [this] order's curbside pickup, or null before they arrive. */
  private fun Order.arrivalKey(): String? {
    // Takes the arrival time of the first fulfillment that has one.
    val arrivedAt = toProto().fulfillments.firstNotNullOfOrNull {
      it.pickup_details?.curbside_pickup_details?.buyer_arrived_at
    } ?: return null
    // An order o1 arriving at X gives o1@X, so the same order arriving again at another time gets
    // a new key.
    return "$id@$arrivedAt"
  }

  private fun OrderProto.markInProgress(
    pickupTimeOverride: String?,
    fulfillmentId: String
  ): OrderProto = transition(Action.Type.MARK_IN_PROGRESS, fulfillmentId) { fulfillment ->
    val pickup = fulfillment.pickup_details
    // The override takes effect only when transition runs its extra change, which inProgressAgain
    // allows even for fulfillments already RESERVED.
    if (pickupTimeOverride == null || pickup == null) fulfillment
    else fulfillment.newBuilder().pickup_details(pickup.newBuilder().pickup_at(pickupTimeOverride).build()).build()
  }

  /**
   * [action] taken on the fulfillment [fulfillmentId] (each open one when empty): its state moves
   * on, and the order closes once no fulfillment is left open.
   */
  private fun OrderProto.transition(
    action: Action.Type,
    fulfillmentId: String,
    also: (OrderProto.Fulfillment) -> OrderProto.Fulfillment = { it }
  ): OrderProto {
    val changed = mapFulfillments(fulfillmentId) { fulfillment ->
      val state = fulfillment.state.after(action)
      // MARK_IN_PROGRESS on a RESERVED fulfillment leaves its state as it is, yet this flag still
      // lets [also] run, for example to write a pickup time override.
      val inProgressAgain = action == Action.Type.MARK_IN_PROGRESS && state == OrderProto.Fulfillment.State.RESERVED
      // An unchanged state returns the fulfillment as it was, without running [also].
      if (state == fulfillment.state && !inProgressAgain) fulfillment else also(fulfillment.newBuilder().state(state).build())
    }
    val states = changed.fulfillments.map { it.state }
    val orderState = when {
      // With no fulfillments, or any fulfillment not completed or canceled (including one with a
      // null state), the order keeps its own state.
      states.isEmpty() || states.any { it != OrderProto.Fulfillment.State.COMPLETED && it != OrderProto.Fulfillment.State.CANCELED } -> state
      // If all fulfillments are canceled, the order is canceled; a mix such as COMPLETED and
      // CANCELED completes it.
      states.all { it == OrderProto.Fulfillment.State.CANCELED } -> OrderProto.State.CANCELED
      else -> OrderProto.State.COMPLETED
    }
    return changed.newBuilder().state(orderState).build()
  }

  /**
   * An empty id matches every fulfillment; an id that no fulfillment has changes nothing.
   */
  private fun OrderProto.mapFulfillments(
    fulfillmentId: String,
    change: (OrderProto.Fulfillment) -> OrderProto.Fulfillment
  ): OrderProto = newBuilder()
    .fulfillments(fulfillments.map { if (fulfillmentId.isEmpty() || it.uid == fulfillmentId) change(it) else it })
    .build()

  /**
   * A null state counts as non-terminal and takes the action's state.
   */
  private fun OrderProto.Fulfillment.State?.after(action: Action.Type): OrderProto.Fulfillment.State? {
    // Terminal states never move, whatever the action.
    if (this == OrderProto.Fulfillment.State.COMPLETED || this == OrderProto.Fulfillment.State.CANCELED) return this
    return when (action) {
      Action.Type.ACCEPT, Action.Type.MARK_IN_PROGRESS -> OrderProto.Fulfillment.State.RESERVED
      Action.Type.MARK_READY -> OrderProto.Fulfillment.State.PREPARED
      Action.Type.COMPLETE, Action.Type.MARK_PICKED_UP, Action.Type.MARK_SHIPPED, Action.Type.MARK_DELIVERED ->
        OrderProto.Fulfillment.State.COMPLETED
      Action.Type.CANCEL, Action.Type.CANCEL_WITH_AUTHORIZED_PAYMENT -> OrderProto.Fulfillment.State.CANCELED
      // These actions keep the state, so transition returns the fulfillment untouched.
      Action.Type.UNKNOWN, Action.Type.BUY_SHIPPING_LABEL -> this
    }
  }

  private companion object {
    /**
     * Only closed-order pages set a limit; fetchAllPages requests do not.
     */
    const val PAGE_SIZE = 50

    /**
     * Failures pass through unchanged.
     */
    fun <T, R> ResultState<T>.map(transform: (T) -> R): ResultState<R> = when (this) {
      is ResultState.Success -> ResultState.Success(transform(response))
      is ResultState.Failure -> this
    }

    /** A 409 is a version mismatch, no answer a connection error, anything else a generic one. */
    fun ReceivedResponse<*>.toFailure(): ResultState.Failure = when (this) {
      is ReceivedResponse.Error.NetworkError -> ResultState.Failure.ConnectionError
      is ReceivedResponse.Error.ClientError<*> ->
        if (statusCode == 409) ResultState.Failure.VersionMismatchError else ResultState.Failure.GenericError
      else -> ResultState.Failure.GenericError
    }

    /**
     * Success comes only from an accepted response whose transform gives a non-null value;
     * otherwise toFailure runs, which turns an accepted response into GenericError.
     */
    fun <T, R : Any> ReceivedResponse<T>.toResultState(transform: (T) -> R?): ResultState<R> {
      val value = (this as? ReceivedResponse.Okay.Accepted<T>)?.response?.let(transform)
      return if (value != null) ResultState.Success(value) else toFailure()
    }
  }
}
