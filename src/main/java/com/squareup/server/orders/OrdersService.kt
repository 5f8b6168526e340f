package com.squareup.server.orders

import com.squareup.protos.client.solidshop.GetOrderStatusRequest
import com.squareup.protos.client.solidshop.GetOrderStatusResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The merchant's orders of hardware from the maker's shop. */
interface OrdersService {
  @POST("/1.0/solidshop/get-order-status")
  fun getOrders(@Body request: GetOrderStatusRequest): AcceptedResponse<GetOrderStatusResponse>
}
