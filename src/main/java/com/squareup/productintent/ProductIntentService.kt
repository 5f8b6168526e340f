package com.squareup.productintent

import com.squareup.protos.client.onboard.SendMerchantAnalyticsRequest
import com.squareup.protos.client.onboard.SendMerchantAnalyticsResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Sends the merchant's answers about where and how they take payments. */
interface ProductIntentService {
  @POST("/1.0/onboard/merchant-analytics")
  fun sendMerchantAnalytics(
    @Body request: SendMerchantAnalyticsRequest
  ): StatusResponse<SendMerchantAnalyticsResponse>
}
