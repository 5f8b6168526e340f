@file:JvmName("EditEstimateContextUtilsKt")

package com.squareup.estimates.edit

import com.squareup.estimates.edit.EditEstimateContext.EditEstimate
import com.squareup.estimates.edit.EditEstimateContext.NewEstimate
import com.squareup.protos.client.estimate.EstimateDisplayDetails.DisplayState.SCHEDULED

/**
 * Returns false for new estimates, scheduled estimates and drafts; true for any other
 * existing estimate being edited in this context.
 */
fun EditEstimateContext.hasBeenSentToCustomer(): Boolean {
  return when (this) {
    NewEstimate -> false
    is EditEstimate -> {
      val state = estimateDisplayDetails.display_state

      // UNDELIVERED, UNKNOWN, UNPUBLISHED and a null state all give true here, while
      // isEditingSentOrShared gives false for the first three and throws on null.
      state != SCHEDULED && !isDraft
    }
  }
}
