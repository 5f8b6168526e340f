package com.squareup.externalpayments.paywithsquarecash.service

import com.squareup.protos.client.push.GetBuyerAuthUrlRequest
import com.squareup.protos.client.push.GetBuyerAuthUrlResponse
import com.squareup.protos.clientnotifier.service.GetPushPaymentStatusSettingsRequest
import com.squareup.protos.clientnotifier.service.GetPushPaymentStatusSettingsResponse
import com.squareup.protos.clientnotifier.service.PushPaymentStatusRequest
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The server's push-payment (Pay with Cash App) endpoints, created by Retrofit from the
 * authenticated service creator.
 */
interface PushPaymentService {
  /** The url (and its QR code) a buyer follows to link their Cash App to a transaction. */
  @POST("/1.0/push-payment/get-buyer-auth-url")
  fun getBuyerAuthUrl(@Body request: GetBuyerAuthUrlRequest): StatusResponse<GetBuyerAuthUrlResponse>

  /** Whether a buyer has linked to a transaction; accepted only once one has. */
  @POST("/1.0/push-payment/status")
  fun pushPaymentStatus(@Body request: PushPaymentStatusRequest): PushPaymentStatusStandardResponse

  /** How often to poll for a linked buyer. */
  @POST("/1.0/push-payment/status-settings")
  fun getPushPaymentStatusSettings(
    @Body request: GetPushPaymentStatusSettingsRequest
  ): StatusResponse<GetPushPaymentStatusSettingsResponse>
}
