/*
 * Declares Retrofit POST endpoints that create payment, item and donation checkout links from
 * proto request bodies. Each returns a StandardResponse wrapper that counts a response as
 * successful only when its errors list is empty, so callers check that wrapper for failures.
 */
package com.squareup.onlinestore.api.checkoutlinks

import com.squareup.protos.connect.v2.online_checkout.service.CreateDonationLinkRequest
import com.squareup.protos.connect.v2.online_checkout.service.CreateItemLinkRequest
import com.squareup.protos.connect.v2.online_checkout.service.CreatePaymentLinkRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface OnlineCheckoutService {

  @POST("/v2/checkout-links/payment-link")
  fun createPaymentLink(
    @Body request: CreatePaymentLinkRequest
  ): CreatePaymentLinkStandardResponse

  @POST("/v2/checkout-links/item-link")
  fun createItemLink(
    @Body request: CreateItemLinkRequest
  ): CreateItemLinkStandardResponse

  @POST("/v2/checkout-links/donation-link")
  fun createDonationLink(
    @Body request: CreateDonationLinkRequest
  ): CreateDonationLinkStandardResponse
}
