/*
 * Builds FailureMessage.Parts from a CloneEstimateResponse using only its status, as a function
 * object usable wherever such mappers are expected.
 */
package com.squareup.invoices.estimates

import com.squareup.protos.client.estimate.CloneEstimateResponse
import com.squareup.receiving.FailureMessage

internal object CloneEstimateFailureMessage : (CloneEstimateResponse) -> FailureMessage.Parts {
  override fun invoke(response: CloneEstimateResponse): FailureMessage.Parts {
    return FailureMessage.Parts(
        response.status
    )
  }
}
