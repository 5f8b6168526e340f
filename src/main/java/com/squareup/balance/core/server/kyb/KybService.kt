package com.squareup.balance.core.server.kyb

import com.squareup.protos.bbqualifier.GetKybDataRequest
import com.squareup.protos.bbqualifier.GetKybDataResponse
import com.squareup.protos.bbqualifier.GetKybVerificationDataRequest
import com.squareup.protos.bbqualifier.GetKybVerificationDataResponse
import com.squareup.protos.bbqualifier.SubmitKybVerificationRequest
import com.squareup.protos.bbqualifier.SubmitKybVerificationResponse
import com.squareup.protos.bbqualifier.UpdateKybRequest
import com.squareup.protos.bbqualifier.UpdateKybResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The verification of the seller's business (and of the people behind it) that balance onboarding
 * asks for. The paths are the project's own.
 */
interface KybService {
  /** Where the unit's verification stands, and what it still requires. */
  @POST("/1.0/bbqualifier/get-kyb-verification-data")
  fun getKybVerificationData(
    @Body request: GetKybVerificationDataRequest
  ): AcceptedResponse<GetKybVerificationDataResponse>

  /** The unit's saved business and personas. */
  @POST("/1.0/bbqualifier/get-kyb-data")
  fun getKybData(@Body request: GetKybDataRequest): AcceptedResponse<GetKybDataResponse>

  /** Saves the unit's business and personas. */
  @POST("/1.0/bbqualifier/update-kyb")
  fun updateKyb(@Body request: UpdateKybRequest): AcceptedResponse<UpdateKybResponse>

  /** Sends the saved data for verification. */
  @POST("/1.0/bbqualifier/submit-kyb-verification")
  fun submitKybVerification(
    @Body request: SubmitKybVerificationRequest
  ): AcceptedResponse<SubmitKybVerificationResponse>
}
