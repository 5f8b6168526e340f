// Part of the back-end stand-in: the seller's orders of hardware from the shop
// (`POST /1.0/solidshop/get-order-status`), which Support › Orders › Order history lists. Each
// account's orders are kept newest first; a request gets at most as many as it asks for.
package com.squareup.fakeserver

import com.squareup.protos.client.solidshop.GetOrderStatusRequest
import com.squareup.protos.client.solidshop.GetOrderStatusResponse
import com.squareup.protos.client.solidshop.Order

object HardwareOrderEndpoints : Endpoints {
  class Store {
    private val orders = mutableMapOf<String, MutableList<Order>>()

    /** Keeps [order] as [account]'s newest. */
    @Synchronized
    fun add(account: String, order: Order) {
      orders.getOrPut(account) { mutableListOf() }.add(0, order)
    }

    @Synchronized
    fun of(account: String): List<Order> = orders[account].orEmpty().toList()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/solidshop/get-order-status", authenticated = true) { request ->
      val max = request.proto(GetOrderStatusRequest.ADAPTER).max_orders_to_retrieve ?: Int.MAX_VALUE
      val orders = store(server).of(request.session!!.account).take(maxOf(max, 0))
      protoReply(GetOrderStatusResponse.ADAPTER, GetOrderStatusResponse(orders))
    }
  }
}
