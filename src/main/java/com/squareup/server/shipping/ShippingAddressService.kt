package com.squareup.server.shipping

import com.squareup.protos.client.solidshop.VerifyShippingAddressRequest
import com.squareup.protos.client.solidshop.VerifyShippingAddressResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Checks addresses that a reader is to be shipped to. */
interface ShippingAddressService {
  /** Every answer is accepted; its verification status says how the address fared. */
  @POST("/1.0/solidshop/verify-shipping-address")
  fun verify(@Body request: VerifyShippingAddressRequest): AcceptedResponse<VerifyShippingAddressResponse>
}
