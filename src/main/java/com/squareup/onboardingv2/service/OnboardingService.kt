/*
 * Declares the Retrofit interface for onboarding calls: every method is a POST whose one argument
 * is serialized as the request body. Results come back as one of three wrappers:
 * OnboardingStatusResponse, AcceptedResponse of a specific proto, or FeatureFlagsResponse.
 * OnboardingServiceReleaseModule obtains instances from the RetrofitAuthenticated ServiceCreator.
 */
package com.squareup.onboardingv2.service

import com.squareup.protos.common.messages.Empty
import com.squareup.protos.feature.relay.flags.message.GetFlagsRequest
import com.squareup.protos.onboard.activation.service.BusinessCategoriesRequest
import com.squareup.protos.onboard.activation.service.BusinessCategoriesResponse
import com.squareup.protos.onboarding.StatusResponse
import com.squareup.protos.onboarding.address.PostalCodeRequest
import com.squareup.protos.onboarding.address.PostalCodeResponse
import com.squareup.protos.onboarding.email.SendEmailRequest
import com.squareup.protos.onboarding.owner.UpdateRequest
import com.squareup.protos.onboarding.resume.UpdateResumeDataRequest
import com.squareup.protos.onboarding.underwriting.FetchRequest
import com.squareup.protos.onboarding.underwriting.FetchResponse
import com.squareup.protos.onboarding.underwriting.StartRequest
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface OnboardingService {

  /**
   * The body type is the business package's UpdateRequest, written out in full because the
   * imported UpdateRequest is the owner one that submitPersonalInfo takes.
   */
  @POST("/1.0/onboarding/business/update") fun updateBusinessInfo(
    @Body businessInfo: com.squareup.protos.onboarding.business.UpdateRequest
  ): OnboardingStatusResponse

  /**
   * The body is the underwriting UpdateRequest, qualified for the same reason, and the result
   * wraps the same FetchResponse as the fetch-status and start calls.
   */
  @POST("/1.0/onboarding/underwriting/update") fun updateUnderwriting(
    @Body underwritingRequest: com.squareup.protos.onboarding.underwriting.UpdateRequest
  ): AcceptedResponse<FetchResponse>

  @POST("/1.0/onboarding/underwriting/fetch-status") fun getUnderwritingFetchStatus(
    @Body request: FetchRequest
  ): AcceptedResponse<FetchResponse>

  @POST("/1.0/onboarding/underwriting/start") fun startUnderwritingActivation(
    @Body request: StartRequest
  ): AcceptedResponse<FetchResponse>

  @POST("/1.0/onboarding/update-onboarding-data") fun updateOnboardingData(
    @Body request: UpdateResumeDataRequest
  ): OnboardingStatusResponse

  @POST("/1.0/onboarding/owner/update") fun submitPersonalInfo(
    @Body personalInfoRequest: UpdateRequest
  ): OnboardingStatusResponse

  /**
   * An Empty proto is passed so that this POST still carries a body.
   */
  @POST("/1.0/onboarding/underwriting/retry-activation") fun resetUnderwritingStatus(
    @Body empty: Empty
  ): OnboardingStatusResponse

  @POST("/1.0/onboarding/address/postal-code") fun getCityAndStateFromAddress(
    @Body postalCodeRequest: PostalCodeRequest
  ): AcceptedResponse<PostalCodeResponse>

  /**
   * Unlike the status-returning update calls, this wraps StatusResponse in AcceptedResponse rather
   * than OnboardingStatusResponse.
   */
  @POST("/1.0/onboarding/email/send-account-creation-email") fun sendInternationalCreateAccountEmail(
    @Body emailRequest: SendEmailRequest
  ): AcceptedResponse<StatusResponse>

  @POST("/1.0/onboarding/business/get-categories") fun getBusinessCategories(
    @Body businessCategoriesRequest: BusinessCategoriesRequest
  ): AcceptedResponse<BusinessCategoriesResponse>

  /**
   * The path lies under features rather than onboarding; isSquidQrCodeEnabled builds the request
   * for this call and turns any failure into false.
   */
  @POST("/1.0/features/get-flags") fun getFeatureFlags(
    @Body featureFlagsRequest: GetFlagsRequest
  ): FeatureFlagsResponse
}
