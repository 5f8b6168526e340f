package com.squareup.productintent

import com.squareup.protos.client.onboard.MerchantAnalytic
import com.squareup.server.SimpleResponse
import com.squareup.server.SimpleStandardResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Records what a new merchant said about how and where they mean to take payments. */
interface ProductIntentService {
  @POST("/1.0/onboard/merchant-analytic")
  fun sendMerchantAnalytic(@Body analytic: MerchantAnalytic): SimpleStandardResponse<SimpleResponse>
}
