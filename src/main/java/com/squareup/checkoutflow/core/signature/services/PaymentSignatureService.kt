/*
 * Declares the Retrofit endpoint that uploads a payment signature: a multipart POST to
 * /1.0/payments/sign that sends the payment id and the signature data as separate parts.
 */
package com.squareup.checkoutflow.core.signature.services

import com.squareup.server.SimpleResponse
import com.squareup.server.SimpleStandardResponse
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface PaymentSignatureService {
  @Multipart
  @POST("/1.0/payments/sign")
  fun sign(
    @Part("payment_id") paymentId: RequestBody,
    @Part("signature_data") signatureData: RequestBody
  ): SimpleStandardResponse<SimpleResponse>
}
