// Part of the back-end stand-in: the orders service's check of the app's cart-to-order converter.
// With `orderssdk.bill_cart_to_order_converter_analytics` the app sends each completed bill's cart
// with the order it converted it to; each is kept for its account (`validations`) with whether the
// order's total, in cents, matches the cart's.
package com.squareup.fakeserver

import com.squareup.protos.client.orders.CartToOrderValidationRequest
import com.squareup.protos.client.orders.CartToOrderValidationResponse

object CartToOrderValidationEndpoints : Endpoints {
  /** One check: the cart's and the order's totals in cents (null when absent) and the converter's version. */
  data class Validation(val cartTotal: Long?, val orderTotal: Long?, val version: Int?) {
    val matches: Boolean get() = cartTotal != null && cartTotal == orderTotal
  }

  class Store {
    private val validations = HashMap<String, MutableList<Validation>>()

    @Synchronized
    fun add(account: String, validation: Validation) {
      validations.getOrPut(account) { mutableListOf() } += validation
    }

    /** [account]'s checks, in the order they came. */
    @Synchronized
    fun validations(account: String): List<Validation> = validations[account].orEmpty().toList()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/orders/cart-to-order-validation", authenticated = true) { request ->
      val check = request.proto(CartToOrderValidationRequest.ADAPTER)
      val cart = check.bill_cart ?: throw BadRequest("no cart")
      val order = check.order ?: throw BadRequest("no order")
      store(server).add(
          request.session!!.account,
          Validation(cart.amounts?.total_money?.amount, order.total_money?.amount, check.validation_version)
      )
      protoReply(CartToOrderValidationResponse.ADAPTER, CartToOrderValidationResponse.Builder().build())
    }
  }
}
