/*
 * Wraps RetrievePlanResponse so that a reply counts as successful only when it has no errors and a
 * non-null plan.
 */
package com.squareup.capital.flexloan

import com.squareup.protos.capital.servicing.plan.service.RetrievePlanResponse
import com.squareup.server.StandardResponse

class CapitalRetrievePlanResponse(factory: StandardResponse.Factory<RetrievePlanResponse>) :
    StandardResponse<RetrievePlanResponse>(factory) {
  override fun isSuccessful(response: RetrievePlanResponse): Boolean {
    return response.errors.isEmpty() && response.plan != null
  }
}
