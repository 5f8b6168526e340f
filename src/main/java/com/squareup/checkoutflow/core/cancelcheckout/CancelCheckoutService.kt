/*
 * Builds a CancelCheckoutRequest in one of three shapes (order id with version, idempotency key
 * alone, or a list of payment ids) and sends it through CheckoutFeService.cancelCheckout,
 * returning the reply as a Single of ReceivedResponse.
 */
package com.squareup.checkoutflow.core.cancelcheckout

import com.squareup.checkoutfe.CancelCheckoutRequest
import com.squareup.checkoutfe.CancelCheckoutResponse
import com.squareup.checkoutflow.core.services.CheckoutFeService
import com.squareup.receiving.ReceivedResponse
import io.reactivex.Single
import javax.inject.Inject

class CancelCheckoutService @Inject constructor(
  private val paymentService: CheckoutFeService
) {

  /**
   * Sets only order_id and order_version on the request; the key and payment ids are left unset.
   */
  fun cancelOrder(
    orderId: String,
    orderVersion: Int
  ): Single<ReceivedResponse<CancelCheckoutResponse>> {
    return paymentService.cancelCheckout(
        CancelCheckoutRequest.Builder()
            .order_id(orderId)
            .order_version(orderVersion)
            .build()
    ).receivedResponse()
  }

  /**
   * Only the idempotency key is set, so no order id or version goes with it.
   */
  fun cancelOrderWithIdempotencyKey(
    idempotencyKey: String
  ): Single<ReceivedResponse<CancelCheckoutResponse>> {
    return paymentService.cancelCheckout(
      CancelCheckoutRequest.Builder()
          .idempotency_key(idempotencyKey)
          .build()
    ).receivedResponse()
  }

  /**
   * No check is made here on an empty or duplicate list; it is passed as given.
   */
  fun cancelPayments(
    paymentIds: List<String>
  ): Single<ReceivedResponse<CancelCheckoutResponse>> {
    return paymentService.cancelCheckout(
      CancelCheckoutRequest.Builder()
          .payment_ids(paymentIds)
          .build()
    ).receivedResponse()
  }
}
