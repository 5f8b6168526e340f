package com.squareup.debitcard

import com.squareup.protos.client.instantdeposits.LinkCardRequest
import com.squareup.protos.client.instantdeposits.LinkCardResponse
import com.squareup.protos.client.instantdeposits.ResendVerificationEmailRequest
import com.squareup.protos.client.instantdeposits.ResendVerificationEmailResponse
import com.squareup.protos.client.instantdeposits.VerifyCardChangeRequest
import com.squareup.protos.client.instantdeposits.VerifyCardChangeResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Links the debit card that instant deposits go to. Both answers carry a Status, whose success
 * decides whether the call was accepted.
 */
interface LinkDebitCardService {
  @POST("/1.0/instantdeposits/link-card")
  fun linkCard(
    @Body request: LinkCardRequest
  ): StatusResponse<LinkCardResponse>

  @POST("/1.0/instantdeposits/resend-verification-email")
  fun resendVerificationEmail(
    @Body request: ResendVerificationEmailRequest
  ): StatusResponse<ResendVerificationEmailResponse>

  /** Confirms a change of the debit card, from the link in the confirmation email. */
  @POST("/1.0/instantdeposits/verify-card-change")
  fun verifyCardChange(
    @Body request: VerifyCardChangeRequest
  ): StatusResponse<VerifyCardChangeResponse>
}
