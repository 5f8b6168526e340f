/*
 * Declares Retrofit POST endpoints for creating, updating, searching and fetching orders, and for
 * performing fulfillment actions. Each method sends its request proto as the body. Each returns
 * the response type directly rather than a Call, so the Retrofit instance needs a call adapter
 * that can produce these types. It also needs converters for the proto bodies.
 */
package com.squareup.sdk.orders.remote

import com.squareup.protos.client.orders.CreateOrderRequest
import com.squareup.protos.client.orders.GetOrderRequest
import com.squareup.protos.client.orders.PerformFulfillmentActionRequest
import com.squareup.protos.client.orders.SearchOrdersRequest
import com.squareup.protos.client.orders.UpdateOrderRequest
import com.squareup.sdk.orders.remote.reponses.CreateOrderSdkResponse
import com.squareup.sdk.orders.remote.reponses.GetOrderSdkResponse
import com.squareup.sdk.orders.remote.reponses.PerformFulfillmentActionSdkResponse
import com.squareup.sdk.orders.remote.reponses.SearchOrdersSdkResponse
import com.squareup.sdk.orders.remote.reponses.UpdateOrderSdkResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface RemoteOrdersApi {

  /**
   * A leading slash resolves the path against the base URL's host, which drops any path segment
   * the base URL carries.
   */
  @POST("/1.0/orders/create-order")
  fun createOrder(@Body createOrderRequest: CreateOrderRequest): CreateOrderSdkResponse

  @POST("/1.0/orders/update-order")
  fun updateOrder(@Body updateOrderRequest: UpdateOrderRequest): UpdateOrderSdkResponse

  @POST("/1.0/orders/search-orders")
  fun searchOrders(@Body searchRequest: SearchOrdersRequest): SearchOrdersSdkResponse

  @POST("/1.0/orders/get-order")
  fun getOrder(@Body getOrderRequest: GetOrderRequest): GetOrderSdkResponse

  @POST("/1.0/orders/perform-fulfillment-action")
  fun performFulfillmentAction(@Body fulfillmentRequest: PerformFulfillmentActionRequest): PerformFulfillmentActionSdkResponse
}
