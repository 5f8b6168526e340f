package com.squareup.mailorderv2.data

import com.squareup.mailorderv2.ContactInfo
import com.squareup.protos.client.solidshop.VerifyShippingAddressRequest
import com.squareup.protos.client.solidshop.VerifyShippingAddressResponse
import com.squareup.protos.common.location.GlobalAddress
import com.squareup.receiving.SuccessOrFailure
import com.squareup.widgets.warning.Warning
import io.reactivex.Single

/**
 * Server-error warnings default to null, so an implementation must supply only the service-error
 * warning.
 */
interface MailOrderServiceEndpoint {
  /**
   * Creates a new order for the given [itemToken] and [verifiedAddressToken], using the
   * contact info in [contactInfo] and the address in [globalAddress].
   */
  fun placeOrder(
    itemToken: String,
    verifiedAddressToken: String,
    contactInfo: ContactInfo,
    globalAddress: GlobalAddress?
  ): Single<SuccessOrFailure<UpdateAddress>>

  /**
   * Verifies the shipping address described by [body].
   */
  fun verifyShippingAddress(body: VerifyShippingAddressRequest):
    Single<SuccessOrFailure<VerifyShippingAddressResponse>>

  /**
   * Warning for a server error while verifying the address; none by default.
   */
  fun verifyShippingAddressServerError(): Warning? = null

  /**
   * Warning for a service error while verifying the address.
   */
  fun verifyShippingAddressServiceError(): Warning
  /**
   * Warning for a server error while placing an order; none by default, as for verification.
   */
  fun placeOrderServerError(): Warning? = null
}
