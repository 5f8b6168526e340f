package com.squareup.server.orderhub

import com.squareup.protos.client.orders.GetOrderRequest
import com.squareup.protos.client.orders.GetOrderResponse
import com.squareup.protos.client.orders.SearchOrdersRequest
import com.squareup.protos.client.orders.SearchOrdersResponse
import com.squareup.protos.client.orders.UpdateOrderRequest
import com.squareup.protos.client.orders.UpdateOrderResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The order hub's service: the location's orders, searched and paged, one order by id, and an
 * order's new state. An update naming an old version is refused with 409.
 */
interface OrderHubService {
  @POST("/1.0/orders/search-orders")
  fun searchOrders(@Body request: SearchOrdersRequest): AcceptedResponse<SearchOrdersResponse>

  @POST("/1.0/orders/get-order")
  fun getOrder(@Body request: GetOrderRequest): AcceptedResponse<GetOrderResponse>

  @POST("/1.0/orders/update-order")
  fun updateOrder(@Body request: UpdateOrderRequest): AcceptedResponse<UpdateOrderResponse>
}
