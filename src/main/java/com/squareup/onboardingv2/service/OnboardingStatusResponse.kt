package com.squareup.onboardingv2.service

import com.squareup.protos.onboarding.StatusResponse
import com.squareup.server.StandardResponse

/** Onboarding endpoints return the general StandardResponse format with a [StatusResponse]. */
class OnboardingStatusResponse(
  factory: StandardResponse.Factory<StatusResponse>
) : StandardResponse<StatusResponse>(factory) {
  /**
   * A missing success field counts as failure, so only an explicit true is a success.
   */
  override fun isSuccessful(response: StatusResponse): Boolean = response.success ?: false
}
