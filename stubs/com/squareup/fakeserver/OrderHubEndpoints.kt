// Part of the back-end stand-in: the order hub's orders. Each account's orders are kept by id;
// searches page through them newest first (open ones, or completed and canceled ones), and an
// update replaces an order only when it names the order's current version, bumping it. A create
// stores a new order at version 1; fulfillment actions move the named fulfillments' states, again
// only at the order's current version. Each order is kept as the back end serves it: filed under the
// order hub's groups (active ones by their fulfillment's stage, closed ones under completed) with
// the actions each fulfillment's state allows.
package com.squareup.fakeserver

import com.squareup.orders.model.Order
import com.squareup.protos.client.orders.Action
import com.squareup.protos.client.orders.CreateOrderRequest
import com.squareup.protos.client.orders.CreateOrderResponse
import com.squareup.protos.client.orders.GetOrderRequest
import com.squareup.protos.client.orders.GetOrderResponse
import com.squareup.protos.client.orders.OrderGroup
import com.squareup.protos.client.orders.PerformFulfillmentActionRequest
import com.squareup.protos.client.orders.PerformFulfillmentActionResponse
import com.squareup.protos.client.orders.SearchOrdersRequest
import com.squareup.protos.client.orders.SearchOrdersResponse
import com.squareup.protos.client.orders.UpdateOrderRequest
import com.squareup.protos.client.orders.UpdateOrderResponse
import java.time.OffsetDateTime
import java.util.UUID
import telleno.ShippingLabelConstants.SHIPPING_LABEL_METADATA_KEY

object OrderHubEndpoints : Endpoints {
  private const val DEFAULT_PAGE_SIZE = 50

  class Store {
    private val orders = HashMap<String, LinkedHashMap<String, Order>>()

    /** Adds (or replaces) [order] of [account], as one placed earlier. */
    @Synchronized
    fun addOrder(account: String, order: Order) {
      val id = requireNotNull(order.id) { "an order needs an id" }
      orders.getOrPut(account) { LinkedHashMap() }[id] = order.served()
    }

    @Synchronized
    fun order(account: String, id: String): Order? = orders[account]?.get(id)

    /** The account's orders, open or closed, matching [query], newest first. */
    @Synchronized
    fun search(account: String, query: String?, closed: Boolean): List<Order> =
      orders[account].orEmpty().values
        .filter { it.isClosed() == closed && (query.isNullOrBlank() || it.matches(query)) }
        .sortedByDescending { it.created_at.orEmpty() }

    /** Replaces the order, or tells why not: null when unknown, false when [order]'s version is old. */
    @Synchronized
    fun update(account: String, order: Order): Pair<Order?, Boolean> {
      val current = order.id?.let { orders[account]?.get(it) } ?: return null to false
      if (order.version != current.version) return current to false
      val now = OffsetDateTime.now().toString()
      val stored = order.newBuilder()
        .version((current.version ?: 0) + 1)
        .updated_at(now)
        .closed_at(if (order.isClosed()) current.closed_at ?: now else null)
        .build()
        .served()
      orders.getValue(account)[current.id!!] = stored
      return stored to true
    }

    /** Stores [order] as new, with an id when it has none, at version 1. */
    @Synchronized
    fun create(account: String, order: Order): Order {
      val now = OffsetDateTime.now().toString()
      val created = order.newBuilder()
        .id(order.id ?: UUID.randomUUID().toString())
        .version(1)
        .created_at(now)
        .updated_at(now)
        .build()
      addOrder(account, created)
      return created
    }

    /**
     * Moves each named fulfillment to the state its action leads to, as [update] does: null when
     * the order is unknown, false when [version] is old.
     */
    @Synchronized
    fun performFulfillmentActions(
      account: String,
      id: String,
      version: Int?,
      actions: List<Pair<String?, Action.Type?>>
    ): Pair<Order?, Boolean> {
      val current = orders[account]?.get(id) ?: return null to false
      val fulfillments = current.fulfillments.map { fulfillment ->
        actions.filter { it.first == fulfillment.uid }.fold(fulfillment) { f, (_, type) ->
          type?.fulfillmentState()?.let { f.newBuilder().state(it).build() } ?: f
        }
      }
      return update(account, current.newBuilder().version(version).fulfillments(fulfillments).build())
    }

    private fun Action.Type.fulfillmentState(): Order.Fulfillment.State? = when (this) {
      Action.Type.ACCEPT, Action.Type.MARK_IN_PROGRESS -> Order.Fulfillment.State.RESERVED
      Action.Type.MARK_READY -> Order.Fulfillment.State.PREPARED
      Action.Type.MARK_PICKED_UP, Action.Type.MARK_SHIPPED, Action.Type.MARK_DELIVERED,
      Action.Type.COMPLETE -> Order.Fulfillment.State.COMPLETED
      Action.Type.CANCEL, Action.Type.CANCEL_WITH_AUTHORIZED_PAYMENT -> Order.Fulfillment.State.CANCELED
      Action.Type.UNKNOWN, Action.Type.BUY_SHIPPING_LABEL -> null
    }

    /** [this] order with the groups, display state and fulfillment actions its state gives. */
    private fun Order.served(): Order {
      val stage = fulfillments.firstOrNull()?.state
      val display = when {
        state == Order.State.CANCELED -> Order.OrderDisplayStateData.OrderDisplayState.CANCELED
        isClosed() -> Order.OrderDisplayStateData.OrderDisplayState.COMPLETED
        stage == Order.Fulfillment.State.PROPOSED -> Order.OrderDisplayStateData.OrderDisplayState.NEW
        stage == Order.Fulfillment.State.RESERVED -> Order.OrderDisplayStateData.OrderDisplayState.IN_PROGRESS
        stage == Order.Fulfillment.State.PREPARED -> Order.OrderDisplayStateData.OrderDisplayState.READY
        else -> Order.OrderDisplayStateData.OrderDisplayState.OPEN
      }
      return newBuilder()
        .order_groups(listOf(if (isClosed()) OrderGroup.COMPLETED else OrderGroup.ACTIVE))
        .order_display_state_data(Order.OrderDisplayStateData(
          state = display,
          overdue_at = order_display_state_data?.overdue_at
        ))
        .fulfillments(fulfillments.map { it.newBuilder().available_actions(it.actions().map { type -> Action(type = type) }).build() })
        .build()
    }

    /**
     * What can be done next with [this] fulfillment: move it to its next stage, buy a shipping label
     * for an accepted shipment with an address and no label yet, or cancel it.
     */
    private fun Order.Fulfillment.actions(): List<Action.Type> {
      val next = when (state) {
        Order.Fulfillment.State.PROPOSED -> Action.Type.ACCEPT
        Order.Fulfillment.State.RESERVED ->
          if (type == Order.FulfillmentType.SHIPMENT) Action.Type.MARK_SHIPPED else Action.Type.MARK_READY
        Order.Fulfillment.State.PREPARED -> when (type) {
          Order.FulfillmentType.PICKUP -> Action.Type.MARK_PICKED_UP
          Order.FulfillmentType.DELIVERY -> Action.Type.MARK_DELIVERED
          Order.FulfillmentType.SHIPMENT -> Action.Type.MARK_SHIPPED
          else -> Action.Type.COMPLETE
        }
        else -> return emptyList()
      }
      val canBuyLabel = state == Order.Fulfillment.State.RESERVED && type == Order.FulfillmentType.SHIPMENT &&
        shipment_details?.recipient?.address != null && SHIPPING_LABEL_METADATA_KEY !in metadata
      return listOfNotNull(next, Action.Type.BUY_SHIPPING_LABEL.takeIf { canBuyLabel }, Action.Type.CANCEL)
    }

    private fun Order.isClosed(): Boolean = state == Order.State.COMPLETED || state == Order.State.CANCELED

    private fun Order.matches(query: String): Boolean {
      val recipients = fulfillments.flatMap {
        listOfNotNull(it.pickup_details?.recipient, it.shipment_details?.recipient, it.delivery_details?.recipient)
      }
      return (listOf(id, name, short_reference_id, reference_id) + recipients.flatMap {
        listOf(it.display_name, it.email_address, it.phone_number)
      }).any { it != null && it.contains(query.trim(), ignoreCase = true) }
    }
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/orders/search-orders", authenticated = true) { request ->
      val search = request.proto(SearchOrdersRequest.ADAPTER)
      val found = store(server).search(request.session!!.account, search.query, search.closed == true)
      val start = search.cursor?.toIntOrNull() ?: 0
      val limit = search.limit?.takeIf { it > 0 } ?: DEFAULT_PAGE_SIZE
      val end = minOf(found.size, start + limit)
      val page = if (start < end) found.subList(start, end) else emptyList()
      protoReply(
        SearchOrdersResponse.ADAPTER,
        SearchOrdersResponse(orders = page, cursor = if (end < found.size) end.toString() else null)
      )
    }
    server.route("POST", "/1.0/orders/get-order", authenticated = true) { request ->
      val get = request.proto(GetOrderRequest.ADAPTER)
      val order = get.order_id?.let { store(server).order(request.session!!.account, it) }
      if (order == null) Reply.error(404, "no order ${get.order_id}")
      else protoReply(GetOrderResponse.ADAPTER, GetOrderResponse(order = order))
    }
    server.route("POST", "/1.0/orders/update-order", authenticated = true) { request ->
      val order = request.proto(UpdateOrderRequest.ADAPTER).order ?: throw BadRequest("no order")
      val (stored, updated) = store(server).update(request.session!!.account, order)
      when {
        stored == null -> Reply.error(404, "no order ${order.id}")
        !updated -> Reply.error(409, "order ${order.id} is at version ${stored.version}")
        else -> protoReply(UpdateOrderResponse.ADAPTER, UpdateOrderResponse(order = stored))
      }
    }
    server.route("POST", "/1.0/orders/create-order", authenticated = true) { request ->
      val order = request.proto(CreateOrderRequest.ADAPTER).order ?: throw BadRequest("no order")
      val created = store(server).create(request.session!!.account, order)
      protoReply(CreateOrderResponse.ADAPTER, CreateOrderResponse(order = created))
    }
    server.route("POST", "/1.0/orders/perform-fulfillment-action", authenticated = true) { request ->
      val perform = request.proto(PerformFulfillmentActionRequest.ADAPTER)
      val id = perform.order_id ?: throw BadRequest("no order id")
      val (stored, updated) = store(server).performFulfillmentActions(
        request.session!!.account, id, perform.order_version,
        perform.actions.map { it.fulfillment_uid to it.type }
      )
      when {
        stored == null -> Reply.error(404, "no order $id")
        !updated -> Reply.error(409, "order $id is at version ${stored.version}")
        else -> protoReply(PerformFulfillmentActionResponse.ADAPTER, PerformFulfillmentActionResponse(order = stored))
      }
    }
  }
}
