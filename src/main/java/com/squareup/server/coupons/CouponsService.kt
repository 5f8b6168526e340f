/*
 * One Retrofit POST whose answer is wrapped as accepted.
 */
package com.squareup.server.coupons

import com.squareup.protos.client.coupons.LookupCouponsRequest
import com.squareup.protos.client.coupons.LookupCouponsResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Coupons the buyer brings by code. */
interface CouponsService {
  /**
   * Posts to the lookup-v2 path; the request message carries what to look up.
   */
  @POST("/1.0/coupons/lookup-v2")
  fun lookupV2(@Body request: LookupCouponsRequest): AcceptedResponse<LookupCouponsResponse>
}
