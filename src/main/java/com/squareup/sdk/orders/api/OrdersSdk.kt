package com.squareup.sdk.orders.api

import com.squareup.sdk.orders.api.models.Order
import com.squareup.sdk.orders.api.request.OrderFilters
import com.squareup.sdk.orders.api.request.OrderFulfillmentTransition
import com.squareup.sdk.orders.api.request.OrdersPageRequest
import com.squareup.sdk.orders.api.request.PagingPolicy
import com.squareup.sdk.orders.api.request.time.OrderSortableTimeField
import com.squareup.sdk.orders.api.request.time.TimeSorting
import com.squareup.sdk.orders.api.response.OrdersSdkResponse
import java.io.IOException

/**
 * Client used to access Orders within a merchant's account.
 */
public interface OrdersSdk {
  /**
   * Retrieve multiple [Order] by their IDs.
   *
   * Returns [OrdersSdkResponse.Success] if all of the orders can be successfully fetched. An error
   * is returned [OrdersSdkResponse.Failure] if at least one order cannot be successfully fetched
   * (see [OrdersSdkError]).
   *
   * Note: If an [Order] is fetched but it cannot be converted into its relevant Orders Sdk domain
   * object, it will be omitted from the response. That is to say, if [DeliveryOrder] cannot be
   * created, or if [PickupOrder] cannot be created, it will not be included in the returned list.
   */
  public suspend fun getOrders(orderIds: List<String>): OrdersSdkResponse<List<Order>>

  /**
   * Retrieve a single [Order] by ID.
   *
   * Returns [OrdersSdkResponse.Success] if the order can be successfully fetched. An error is
   * returned [OrdersSdkResponse.Failure] if the order cannot be successfully fetched (see
   * [OrdersSdkError]).
   *
   * Note: If an [Order] is fetched but it cannot be converted into its relevant Orders Sdk domain
   * object, an [OrdersSdkResponse.Failure] will be returned with an [OrdersSdkError.Domain] error
   * code.
   */
  public suspend fun getOrder(orderId: String): OrdersSdkResponse<Order>

  /**
   * Search for multiple [Order] using various filters, search terms and sorting parameters.
   *
   * Returns [OrdersSdkResponse.Success] if the result set can be successfully retrieved. An error
   * is returned [OrdersSdkResponse.Failure] if at least one order cannot be successfully fetched
   * (see [OrdersSdkError]).
   *
   * Note: If an [Order] is fetched but it cannot be converted into its relevant Orders Sdk domain
   * object, it will be omitted from the response. That is to say, if [DeliveryOrder] cannot be
   * created, or if [PickupOrder] cannot be created, it will not be included in the returned list.
   *
   * @param filters Filters to apply to the set of Orders
   * @param searchTerm Optional search term, only used along with [OrderFilters.LocationFilter].
   * @param sorting Sorting parameters
   * @param pagingPolicy Optional [PagingPolicy]. If you're requesting more than one page and
   * passing the [PagingPolicy] computed from a previous [OrdersPage], set the page size in the
   * [PagingPolicy] to the maximum number of orders you would like to retrieve.
   */
  public suspend fun searchOrders(
    filters: OrderFilters,
    searchTerm: String? = null,
    sorting: TimeSorting = TimeSorting(
      OrderSortableTimeField.CREATED_AT,
      TimeSorting.SortOrder.DESCENDING
    ),
    pagingPolicy: PagingPolicy? = null,
  ): OrdersSdkResponse<List<Order>>

  /**
   * Same as the other [searchOrders] function but this one uses an [OrdersPageRequest].
   */
  public suspend fun searchOrders(pageRequest: OrdersPageRequest): OrdersSdkResponse<List<Order>>

  /**
   * Create an [Order] in the Conductor system.
   *
   * Returns [OrdersSdkResponse.Success] if the order is successfully created. An error is returned
   * [OrdersSdkResponse.Failure] if the order cannot be successfully fetched (see
   * [OrdersSdkError]).
   *
   * Note that there are terminal states that an order can be in once it's been created
   * (see [Order.State]). The appropriate [Action]s should be taken to reach that terminal state
   * before calling [createOrder].
   *
   * @param [order] Desired state of the order being created. Note that, if present, the version
   * field of the order should be set to null as the version is managed by the server. The
   * unitQuantity of [OrderChargeableLineItem] must be equal to 1 if [OrderChargeableLineItem.price]
   * is set.
   */
  public suspend fun createOrder(order: Order): OrdersSdkResponse<Order>

  /**
   * Calculate the new price of an [Order]. It takes an [Order] that we want to calculate a new
   * price and returns the updated [Order] that's been calculated. The returned [Order] will have
   * it's version number incremented and the [Order.Builder.replaceLineItems] call applied.
   *
   * Returns [OrdersSdkResponse.Success] if the order can be successfully updated. An error is
   * returned [OrdersSdkResponse.Failure] if the order cannot be successfully fetched (see
   * [OrdersSdkError]).
   *
   * @param [order] Provided [Order] that will be copied with updated prices. Note we set the
   * version of the order to be calculated to the next unused version, analogous to how you're
   * allowed to calculate the price of any version of the Order.
   */
  @Throws(IOException::class)
  public fun calculateOrder(order: Order): OrdersSdkResponse<Order>

  /**
   * Update the state of an [Order]. It takes an [Order] that was previously fetched, sets the
   * server's [Order] to the updated state specified in the [Order], without specifying a list of
   * desired state changes (see [transitionOrderFulfillment]).
   *
   * Returns [OrdersSdkResponse.Success] if the order can be successfully updated. An error is
   * returned [OrdersSdkResponse.Failure] if the order cannot be successfully fetched (see
   * [OrdersSdkError]).
   *
   * @param [order] A specified [Order] to be updated.
   */
  public suspend fun updateOrder(order: Order): OrdersSdkResponse<Order>

  /**
   * Update the state of an [Order]. It takes an [Order] that was previously fetched, along with a
   * list of state transitions that represent desired state changes to be made. Updates the server's
   * [Order] by first applying the transitions, then setting the provided [Order]. This allows you
   * to make tweaks to the order without having to circumvent the built-in state machine.
   *
   * Returns [OrdersSdkResponse.Success] if the order can be successfully updated. An error is
   * returned [OrdersSdkResponse.Failure] if the order cannot be successfully fetched (see
   * [OrdersSdkError]).
   *
   * @param [order] Provided [Order] that will be copied with the updated state.
   * @param [transitions] Transitions to be made on the [Order] before it is replaced with the copy.
   */
  public suspend fun transitionOrderFulfillment(
    order: Order,
    transitions: List<OrderFulfillmentTransition>
  ): OrdersSdkResponse<Order>
}
