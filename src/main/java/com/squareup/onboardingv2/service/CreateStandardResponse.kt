/*
 * Adapts StandardResponse so that a CreateResponse counts as successful only when its success flag
 * is true.
 */
package com.squareup.onboardingv2.service

import com.squareup.protos.onboarding.account.CreateResponse
import com.squareup.server.StandardResponse

/**
 * A convenience [StandardResponse] for handling the [CreateResponse]
 */
class CreateStandardResponse(factory: StandardResponse.Factory<CreateResponse>) :
        StandardResponse<CreateResponse>(factory) {
  override fun isSuccessful(response: CreateResponse): Boolean {
    // A null success flag counts as failure.
    return response.success ?: false
  }
}
