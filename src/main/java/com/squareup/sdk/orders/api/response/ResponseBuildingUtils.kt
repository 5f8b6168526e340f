/*
 * Turns order service replies into SDK results. Success helpers wrap each returned proto order in
 * OrderAdapter, and the search helper also builds paging requests from the incoming page request.
 * Failure helpers pass the received reply through toSdkError, which maps each kind of error to an
 * OrdersSdkResponseError. Where a helper passes the okay reply's status, a rejection is classified
 * by its orders error code.
 */
package com.squareup.sdk.orders.api.response

import com.squareup.protos.client.Status
import com.squareup.protos.client.orders.CreateOrderResponse
import com.squareup.protos.client.orders.GetOrderResponse
import com.squareup.protos.client.orders.PerformFulfillmentActionResponse
import com.squareup.protos.client.orders.SearchOrdersRequest
import com.squareup.protos.client.orders.SearchOrdersResponse
import com.squareup.protos.client.orders.UpdateOrderResponse
import com.squareup.protos.connect.v2.resources.Error.Code.VERSION_MISMATCH
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.ReceivedResponse.Error.ClientError
import com.squareup.receiving.ReceivedResponse.Error.NetworkError
import com.squareup.receiving.ReceivedResponse.Error.ServerError
import com.squareup.receiving.ReceivedResponse.Error.SessionExpired
import com.squareup.receiving.ReceivedResponse.Okay.Accepted
import com.squareup.receiving.ReceivedResponse.Okay.Rejected
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.sdk.orders.api.models.Order
import com.squareup.sdk.orders.api.models.OrderAdapter
import com.squareup.sdk.orders.api.request.OrdersPageRequest
import com.squareup.sdk.orders.api.request.OrdersServerPageRequest
import com.squareup.sdk.orders.api.response.OrdersSdkResponse.Data
import com.squareup.sdk.orders.api.response.OrdersSdkResponseError.RequestRejected

/**
 * The previous page request is built only when pageRequest is an OrdersServerPageRequest. The next
 * page request falls back to a first page request built from searchRequest in two cases: when
 * pageRequest is not a server page request, or when createNextPageRequest returns null. For
 * example, a first call with pageRequest null still yields a next page request.
 */
fun HandleSuccess<SearchOrdersResponse>.toSearchOrdersDataResponse(
  searchRequest: SearchOrdersRequest,
  pageRequest: OrdersPageRequest?
): Data<List<Order>> = Data(
  response.orders.map { OrderAdapter(it) },
  (pageRequest as? OrdersServerPageRequest)?.createPreviousPageRequest(response),
  (pageRequest as? OrdersServerPageRequest)?.createNextPageRequest(response)
    ?: OrdersServerPageRequest.createFirstPageRequest(searchRequest, response)
)

/**
 * A reply with no order yields Data holding null and no paging requests, as do the create, update
 * and fulfillment helpers below.
 */
fun HandleSuccess<GetOrderResponse>.toGetOrderDataResponse(): Data<Order> =
  Data(response.order?.let { OrderAdapter(it) }, null, null)

fun HandleSuccess<CreateOrderResponse>.toCreateOrderDataResponse(): Data<Order> =
  Data(response.order?.let { OrderAdapter(it) }, null, null)

fun HandleSuccess<UpdateOrderResponse>.toUpdateOrderDataResponse(): Data<Order> =
  Data(response.order?.let { OrderAdapter(it) }, null, null)

fun HandleSuccess<PerformFulfillmentActionResponse>.toFulfillmentDataResponse(): Data<Order> =
  Data(response.order?.let { OrderAdapter(it) }, null, null)

/**
 * When okayResponse is null, the status passed on is null, so a Rejected reply becomes a Generic
 * rejection with a null code.
 */
fun ShowFailure<SearchOrdersResponse>.toSearchOrdersFailureResponse() =
  OrdersSdkResponse.Failure<List<Order>>(
    error = received.toSdkError(okayResponse?.status)
  )

fun ShowFailure<GetOrderResponse>.toGetOrderFailureResponse() =
  OrdersSdkResponse.Failure<Order>(
    error = received.toSdkError(okayResponse?.status)
  )

fun ShowFailure<CreateOrderResponse>.toCreateOrderFailureResponse() =
  OrdersSdkResponse.Failure<Order>(
    error = received.toSdkError()
  )

fun ShowFailure<UpdateOrderResponse>.toUpdateOrderFailureResponse() =
  OrdersSdkResponse.Failure<Order>(
    error = received.toSdkError(okayResponse?.status)
  )

fun ShowFailure<PerformFulfillmentActionResponse>.toPerformFulfillmentActionFailureResponse() =
  OrdersSdkResponse.Failure<Order>(
    error = received.toSdkError(okayResponse?.status)
  )

/**
 * Accepts only non-accepted replies, since an Accepted one throws IllegalArgumentException. status
 * is read only for Rejected replies.
 */
fun ReceivedResponse<*>.toSdkError(
  status: Status? = null
): OrdersSdkResponseError =
  when (this) {
    is Accepted -> throw IllegalArgumentException("An accepted response is not a failure")
    is Rejected -> rejectedError(status)
    is NetworkError -> OrdersSdkResponseError.Network
    is ServerError -> OrdersSdkResponseError.Server(statusCode)
    is ClientError -> OrdersSdkResponseError.Client(statusCode, response)
    is SessionExpired -> OrdersSdkResponseError.SessionExpired(response)
  }

/**
 * Only the VERSION_MISMATCH code gets its own rejection type. Any other code, or a missing status
 * or extension, gives Generic carrying that code, which may be null.
 */
private fun rejectedError(status: Status?): OrdersSdkResponseError {
  val code = status?.ext_orders_error?.code
  return if (code == VERSION_MISMATCH) {
    RequestRejected.VersionMismatch(code)
  } else {
    RequestRejected.Generic(code)
  }
}
