/*
 * Adapts StandardResponse to feature flag responses, judging success by the status field of
 * GetFlagsResponse.
 */
package com.squareup.onboardingv2.service

import com.squareup.protos.feature.relay.flags.message.GetFlagsResponse
import com.squareup.protos.feature.relay.flags.message.Status
import com.squareup.server.StandardResponse

/**
 * A convenience [StandardResponse] for handling Feature Flags Response
 */
class FeatureFlagsResponse(factory: StandardResponse.Factory<GetFlagsResponse>) :
        StandardResponse<GetFlagsResponse>(factory) {
  override fun isSuccessful(response: GetFlagsResponse): Boolean {
    // Any status other than SUCCESS, including a null one, counts as failure.
    return response.status == Status.SUCCESS
  }
}
