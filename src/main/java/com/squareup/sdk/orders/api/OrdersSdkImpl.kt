/*
 * Implements the orders SDK by translating each call into a client orders protobuf request,
 * sending it through the remote orders API, and mapping the awaited success or failure into an
 * OrdersSdkResponse. Location IDs and client-support values come from the injected account and
 * client config. Searches go through one shared private path, and a later page is requested by
 * resending the SearchOrdersRequest stored in a server page request. Updates send only a sparse
 * diff between the order as first received and its current local state. Order calculation runs
 * locally and synchronously through the calculator, without the remote API.
 */
package com.squareup.sdk.orders.api

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.calculator.kmp.OrderCalculationResponse
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.order.models.kmp.OrderBytes
import com.squareup.protos.client.orders.CreateOrderRequest
import com.squareup.protos.client.orders.GetOrderRequest
import com.squareup.protos.client.orders.PerformFulfillmentActionRequest
import com.squareup.protos.client.orders.SearchOrdersRequest
import com.squareup.protos.client.orders.UpdateOrderRequest
import com.squareup.protos.sparseupdates.SparseUpdater
import com.squareup.receiving.SuccessOrFailure
import com.squareup.sdk.orders.api.config.AccountAndClientConfig
import com.squareup.sdk.orders.api.models.Order
import com.squareup.sdk.orders.api.models.OrderAdapter
import com.squareup.sdk.orders.api.request.OrderFilters
import com.squareup.sdk.orders.api.request.OrderFulfillmentTransition
import com.squareup.sdk.orders.api.request.OrdersPageRequest
import com.squareup.sdk.orders.api.request.OrdersServerPageRequest
import com.squareup.sdk.orders.api.request.PagingPolicy
import com.squareup.sdk.orders.api.request.setFulfillmentTypesFilter
import com.squareup.sdk.orders.api.request.setGroupsFilter
import com.squareup.sdk.orders.api.request.setPagingParameters
import com.squareup.sdk.orders.api.request.setReferenceIdsFilter
import com.squareup.sdk.orders.api.request.setSearchTerm
import com.squareup.sdk.orders.api.request.setSorting
import com.squareup.sdk.orders.api.request.setSourcesFilter
import com.squareup.sdk.orders.api.request.setTimeFilter
import com.squareup.sdk.orders.api.request.toFulfillmentAction
import com.squareup.sdk.orders.api.request.time.TimeSorting
import com.squareup.sdk.orders.api.response.OrdersSdkResponse
import com.squareup.sdk.orders.api.response.OrdersSdkResponseError
import com.squareup.sdk.orders.api.response.toCreateOrderDataResponse
import com.squareup.sdk.orders.api.response.toCreateOrderFailureResponse
import com.squareup.sdk.orders.api.response.toFulfillmentDataResponse
import com.squareup.sdk.orders.api.response.toGetOrderDataResponse
import com.squareup.sdk.orders.api.response.toGetOrderFailureResponse
import com.squareup.sdk.orders.api.response.toPerformFulfillmentActionFailureResponse
import com.squareup.sdk.orders.api.response.toSearchOrdersDataResponse
import com.squareup.sdk.orders.api.response.toSearchOrdersFailureResponse
import com.squareup.sdk.orders.api.response.toUpdateOrderDataResponse
import com.squareup.sdk.orders.api.response.toUpdateOrderFailureResponse
import com.squareup.sdk.orders.api.utils.Calculator
import com.squareup.sdk.orders.remote.RemoteOrdersApi
import com.squareup.time.CurrentTime
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import com.squareup.orders.model.Order as OrderProto

/**
 * One instance lives per logged-in scope, and Anvil binds it as the OrdersSdk implementation for
 * that scope.
 */
@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
internal class OrdersSdkImpl @Inject constructor(
  private val config: AccountAndClientConfig,
  private val remote: RemoteOrdersApi,
  private val sparseUpdater: SparseUpdater,
  private val currentTime: CurrentTime,
  private val orderCalculator: Calculator
) : OrdersSdk {

  /**
   * Builds a fresh first-page search: each filter, the search term, the sorting and the optional
   * paging policy are applied by their own builder extension before the request is sent.
   */
  override suspend fun searchOrders(
    filters: OrderFilters,
    searchTerm: String?,
    sorting: TimeSorting,
    pagingPolicy: PagingPolicy?
  ): OrdersSdkResponse<List<Order>> {
    return SearchOrdersRequest.Builder()
      .location_ids(config.getLocationIds())
      .client_support(config.clientSupport)
      .setGroupsFilter(filters.groups)
      .setFulfillmentTypesFilter(filters.fulfillmentTypes)
      .setSourcesFilter(filters.sourceNames)
      .setReferenceIdsFilter(filters.referenceIds)
      .setTimeFilter(filters.timeFilter)
      .setSearchTerm(searchTerm)
      .setSorting(sorting)
      .setPagingParameters(pagingPolicy)
      .build()
      .let { searchOrders(it) }
  }

  /**
   * Only an OrdersServerPageRequest carries the SearchOrdersRequest needed to fetch a page, so any
   * other OrdersPageRequest type returns InvalidPageRequest without a network call.
   */
  override suspend fun searchOrders(pageRequest: OrdersPageRequest): OrdersSdkResponse<List<Order>> {
    val serverRequest: OrdersServerPageRequest? = pageRequest as? OrdersServerPageRequest
    // The stored request is resent as-is, and the page request is also passed on to the response
    // mapping together with that request.
    return serverRequest?.let { searchOrders(it.request, pageRequest) } ?: OrdersSdkResponse.Failure(
      error = OrdersSdkResponseError.InvalidPageRequest
    )
  }

  /**
   * Shared by both public searches; pageRequest stays null when the search was built from filters
   * rather than from an earlier page.
   */
  private suspend fun searchOrders(
    searchRequest: SearchOrdersRequest,
    pageRequest: OrdersPageRequest? = null
  ): OrdersSdkResponse<List<Order>> {
    // Suspends until the remote call settles; the exhaustive when over HandleSuccess and
    // ShowFailure sends each outcome to its matching converter.
    return remote.searchOrders(searchRequest)
      .awaitSuccessOrFailure()
      .let { result ->
        when (result) {
          is SuccessOrFailure.HandleSuccess -> result.toSearchOrdersDataResponse(searchRequest, pageRequest)
          is SuccessOrFailure.ShowFailure -> result.toSearchOrdersFailureResponse()
        }
      }
  }

  /**
   * Fetches a single order by ID, attaching the configured client support to the request.
   */
  override suspend fun getOrder(orderId: String): OrdersSdkResponse<Order> {
    return GetOrderRequest.Builder()
      .client_support(config.clientSupport)
      .order_id(orderId)
      .build()
      .let { remote.getOrder(it) }
      .awaitSuccessOrFailure()
      .let { result ->
        when (result) {
          is SuccessOrFailure.HandleSuccess -> result.toGetOrderDataResponse()
          is SuccessOrFailure.ShowFailure -> result.toGetOrderFailureResponse()
        }
      }
  }

  override suspend fun getOrders(orderIds: List<String>): OrdersSdkResponse<List<Order>> {
    TODO("https://tracker.example/browse/OMG-4619")
  }

  /**
   * A new random idempotency key is generated on every call, so two calls with the same order are
   * two distinct requests as far as the key is concerned.
   */
  override suspend fun createOrder(order: Order): OrdersSdkResponse<Order> {
    return CreateOrderRequest.Builder()
      .order(order.toProto())
      .idempotency_key(UUID.randomUUID().toString())
      .build()
      .let { remote.createOrder(it) }
      .awaitSuccessOrFailure()
      .let { result ->
        when (result) {
          is SuccessOrFailure.HandleSuccess -> result.toCreateOrderDataResponse()
          is SuccessOrFailure.ShowFailure -> result.toCreateOrderFailureResponse()
        }
      }
  }

  /**
   * The cast requires the order to be an OrderAdapter; any other Order implementation throws
   * ClassCastException here. originalProto is the baseline for the diff, and toProto gives the
   * current local state.
   */
  override suspend fun updateOrder(order: Order): OrdersSdkResponse<Order> {
    val originalOrder = (order as OrderAdapter).originalProto
    val localOrder = order.toProto()

    // A reflection failure inside the sparse updater becomes an InternalSdkError response instead
    // of propagating to the caller.
    val sparseUpdate: SparseUpdater.SparseUpdate<OrderProto>? = try {
      sparseUpdater.calculateSparseUpdate(originalOrder, localOrder)
    } catch (e: ReflectiveOperationException) {
      return OrdersSdkResponse.Failure(
        error = OrdersSdkResponseError.InternalSdkError(e)
      )
    }

    // A null sparse update sends no request and returns Data whose three values are all null.
    if (sparseUpdate == null) {
      return OrdersSdkResponse.Data<Order>(null, null, null)
    }
    // If the diff has no sparse proto, an empty builder is used, so the request still carries the
    // original order's ID and version. The version comes from the original order, not the local
    // copy.
    val sparseUpdateOrder = sparseUpdate.sparseProto as OrderProto?
    val newOrder = (sparseUpdateOrder?.newBuilder() ?: OrderProto.Builder())
      .id(originalOrder.id)
      .version(originalOrder.version)
      .build()

    // fieldsToClear from the diff goes into fields_to_clear alongside the sparse order, and each
    // update gets its own random idempotency key.
    return UpdateOrderRequest.Builder()
      .client_support(config.clientSupport)
      .order(newOrder)
      .fields_to_clear(sparseUpdate.fieldsToClear.toList())
      .idempotency_key(UUID.randomUUID().toString())
      .build()
      .let { remote.updateOrder(it) }
      .awaitSuccessOrFailure()
      .let { result ->
        when (result) {
          is SuccessOrFailure.HandleSuccess -> result.toUpdateOrderDataResponse()
          is SuccessOrFailure.ShowFailure -> result.toUpdateOrderFailureResponse()
        }
      }
  }

  /**
   * Reads the time once, so every action in this request is built with the same timestamp string.
   */
  override suspend fun transitionOrderFulfillment(
    order: Order,
    transitions: List<OrderFulfillmentTransition>
  ): OrdersSdkResponse<Order> {
    val now = currentDateTime()
    val actions = transitions.map { transition ->
      transition.toFulfillmentAction(now)
    }
    // The order ID and version come from the order that was passed in, and each request gets a
    // fresh idempotency key.
    val fulfillmentRequest = PerformFulfillmentActionRequest.Builder()
      .client_support(config.clientSupport)
      .actions(actions)
      .order_id(order.id)
      .order_version(order.version)
      .idempotency_key(UUID.randomUUID().toString())
      .build()
    return remote.performFulfillmentAction(fulfillmentRequest)
      .awaitSuccessOrFailure()
      .let { result ->
        when (result) {
          is SuccessOrFailure.HandleSuccess -> result.toFulfillmentDataResponse()
          is SuccessOrFailure.ShowFailure -> result.toPerformFulfillmentActionFailureResponse()
        }
      }
  }

  /**
   * Not a suspend function: the order is encoded to protobuf bytes and wrapped in an anonymous
   * OrderBytes for the calculator, which runs on the caller's thread.
   */
  @Throws(IOException::class)
  override fun calculateOrder(order: Order): OrdersSdkResponse<Order> {
    val orderBytes = order.toProto().encode()
    val calculableOrder = object : OrderBytes {
      override val bytes: ByteArray = orderBytes
    }

    val calculationResponse = orderCalculator.calculate(calculableOrder)
    return when (calculationResponse) {
      is OrderCalculationResponse.Success -> {
        // The calculated bytes are decoded back into an order proto and wrapped in an
        // OrderAdapter, which becomes the Data payload.
        calculationResponse.calculatedOrderBytes
          .bytes.let(OrderProto.ADAPTER::decode)
          ?.let(::OrderAdapter)
          .let { OrdersSdkResponse.Data<Order>(it, null, null) }
      }
      is OrderCalculationResponse.Failure -> {
        // Each failure reason maps to one error: COULD_NOT_PARSE_ORDER to OrderParsingFailed and
        // CALCULATION_ERROR to CalculationFailed. Because this when is used as an expression, a
        // new enum value fails to compile until it is mapped here.
        when (calculationResponse.reason) {
          OrderCalculationResponse.FailureReason.COULD_NOT_PARSE_ORDER ->
            OrdersSdkResponseError.CalculationError.OrderParsingFailed
          OrderCalculationResponse.FailureReason.CALCULATION_ERROR ->
            OrdersSdkResponseError.CalculationError.CalculationFailed
        }
          .let { OrdersSdkResponse.Failure<Order>(error = it) }
      }
    }
  }

  /**
   * Formats the zoned time through OffsetDateTime.toString, which gives an ISO-8601 string with
   * the zone offset but without the zone ID.
   */
  private fun currentDateTime(): String {
    return currentTime.zonedDateTime().toOffsetDateTime().toString()
  }
}
