/*
 * Each call returns an Rx Single that yields the server's reply wrapped in a ReceivedResponse.
 * Both follow-up calls name the payment with a payment_id alongside their request body.
 */
package com.squareup.services.payment

import com.squareup.protos.connect.v2.CompletePaymentRequest
import com.squareup.protos.connect.v2.CompletePaymentResponse
import com.squareup.protos.connect.v2.CreatePaymentRequest
import com.squareup.protos.connect.v2.CreatePaymentResponse
import com.squareup.protos.connect.v2.SetEmvDataRequest
import com.squareup.protos.connect.v2.SetEmvDataResponse
import com.squareup.receiving.ReceivedResponse
import io.reactivex.Single

/** The payment server's calls: take a payment, hand it the reader's EMV data, complete it. */
interface PaymentService {
  fun createPayment(request: CreatePaymentRequest): Single<ReceivedResponse<CreatePaymentResponse>>

  fun completePayment(
    payment_id: String,
    message: CompletePaymentRequest
  ): Single<ReceivedResponse<CompletePaymentResponse>>

  /**
   * The EMV data is attached to the payment named by payment_id, not to a new one.
   */
  fun setEmvData(
    payment_id: String,
    request: SetEmvDataRequest
  ): Single<ReceivedResponse<SetEmvDataResponse>>
}
