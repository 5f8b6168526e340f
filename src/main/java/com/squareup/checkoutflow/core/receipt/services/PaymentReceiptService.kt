package com.squareup.checkoutflow.core.receipt.services

import com.squareup.server.SimpleResponse
import com.squareup.server.SimpleStandardResponse
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The receipt endpoints of a payment taken with an order: the receipt is sent by email or text, to
 * an address the buyer gives or one on file (by its id), or the buyer declines it. [uniqueKey]
 * makes a retried call count once.
 */
interface PaymentReceiptService {
  @POST("/1.0/payments/{payment_id}/receipt/email")
  fun emailReceipt(
    @Path("payment_id") paymentId: String,
    @Query("email") emailAddress: String,
    @Query("resend") resend: Boolean,
    @Query("unique_key") uniqueKey: String
  ): SimpleStandardResponse<SimpleResponse>

  @POST("/1.0/payments/{payment_id}/receipt/email")
  fun emailReceiptById(
    @Path("payment_id") paymentId: String,
    @Query("email_id") emailId: String,
    @Query("unique_key") uniqueKey: String
  ): SimpleStandardResponse<SimpleResponse>

  @POST("/1.0/payments/{payment_id}/receipt/sms")
  fun smsReceipt(
    @Path("payment_id") paymentId: String,
    @Query("phone") phoneNumber: String,
    @Query("resend") resend: Boolean,
    @Query("unique_key") uniqueKey: String
  ): SimpleStandardResponse<SimpleResponse>

  @POST("/1.0/payments/{payment_id}/receipt/sms")
  fun smsReceiptById(
    @Path("payment_id") paymentId: String,
    @Query("phone_id") phoneId: String,
    @Query("unique_key") uniqueKey: String
  ): SimpleStandardResponse<SimpleResponse>

  @POST("/1.0/payments/{payment_id}/receipt/decline")
  fun declineReceipt(
    @Path("payment_id") paymentId: String,
    @Query("declined") declined: Boolean,
    @Query("unique_key") uniqueKey: String
  ): SimpleStandardResponse<SimpleResponse>
}
