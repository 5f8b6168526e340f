// Part of the back-end stand-in: the seller's orders of hardware from the shop
// (`POST /1.0/solidshop/get-order-status`), which Support › Orders › Order history lists. Each
// account's orders are kept newest first; a request gets at most as many as it asks for.
// `/1.0/solidshop/verify-shipping-address` checks an address a reader is to be mailed to: one
// without a street, city, state or postal code, or whose postal code is not 5 or 5+4 digits,
// FAILED; one whose code PostalCodeEndpoints knows but whose city and state are not among the
// code's places is given back corrected to the code's main place (the corrected fields named);
// any other is VALIDATED, given back as the address to mail to. Each address checked is kept.
package com.squareup.fakeserver

import com.squareup.protos.client.solidshop.GetOrderStatusRequest
import com.squareup.protos.client.solidshop.GetOrderStatusResponse
import com.squareup.protos.client.solidshop.Order
import com.squareup.protos.client.solidshop.VerifyShippingAddressRequest
import com.squareup.protos.client.solidshop.VerifyShippingAddressResponse
import com.squareup.protos.client.solidshop.VerifyShippingAddressResponse.AddressVerificationStatus
import com.squareup.protos.common.location.GlobalAddress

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

    private val verified = mutableListOf<GlobalAddress>()

    /** The addresses checked, oldest first. */
    @Synchronized
    fun verifiedAddresses(): List<GlobalAddress> = verified.toList()

    @Synchronized
    fun verify(address: GlobalAddress?): VerifyShippingAddressResponse {
      val builder = VerifyShippingAddressResponse.Builder()
      if (address == null) return builder.verification_status(AddressVerificationStatus.FAILED).build()
      verified += address
      val code = address.postal_code?.trim().orEmpty()
      val complete = listOf(address.address_line_1, address.locality, address.administrative_district_level_1)
        .all { !it.isNullOrBlank() }
      if (!complete || !code.matches(Regex("\\d{5}(-\\d{4})?"))) {
        return builder.verification_status(AddressVerificationStatus.FAILED).build()
      }
      val places = PostalCodeEndpoints.places[code.take(5)].orEmpty()
      val city = address.locality!!.trim()
      val state = address.administrative_district_level_1!!.trim()
      val known = places.any { it.city.equals(city, ignoreCase = true) && it.state_abbreviation.equals(state, ignoreCase = true) }
      val main = places.firstOrNull { it.is_default }
      if (main != null && !known) {
        val corrected = address.newBuilder().locality(main.city).administrative_district_level_1(main.state_abbreviation).build()
        val fields = buildList {
          if (!main.city.equals(city, ignoreCase = true)) add("locality")
          if (!main.state_abbreviation.equals(state, ignoreCase = true)) add("administrative_district_level_1")
        }
        return builder.verification_status(AddressVerificationStatus.VALIDATED)
          .corrected_address(corrected).corrected_field(fields).build()
      }
      return builder.verification_status(AddressVerificationStatus.VALIDATED).corrected_address(address).build()
    }
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/solidshop/get-order-status", authenticated = true) { request ->
      val max = request.proto(GetOrderStatusRequest.ADAPTER).max_orders_to_retrieve ?: Int.MAX_VALUE
      val orders = store(server).of(request.session!!.account).take(maxOf(max, 0))
      protoReply(GetOrderStatusResponse.ADAPTER, GetOrderStatusResponse(orders))
    }
    server.route("POST", "/1.0/solidshop/verify-shipping-address", authenticated = true) { request ->
      val address = request.proto(VerifyShippingAddressRequest.ADAPTER).shipping_address
      protoReply(VerifyShippingAddressResponse.ADAPTER, store(server).verify(address))
    }
  }
}
