package com.squareup.estimates.edit

import com.squareup.protos.client.estimate.Estimate

/**
 * Creates the text of the bottom button on the edit estimate screen.
 */
fun interface EditEstimateBottomButtonTextFactory {
  /**
   * A fun interface, so a lambda can implement it; returns the button label.
   */
  fun create(
      workingEstimate: Estimate,
      editEstimateContext: EditEstimateContext,
      estimatePage: EditEstimateHeaderData.EditEstimatePage
  ): String
}
