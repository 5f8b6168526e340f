/*
 * Supplies the header for each estimate edit page: a title chosen by whether the estimate is new
 * or existing, a list of step labels, and the selected step. The middle step only appears when the
 * packages-editing feature flag is enabled.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.EditEstimateContext
import com.squareup.estimates.edit.EditEstimateContext.EditEstimate
import com.squareup.estimates.edit.EditEstimateContext.NewEstimate
import com.squareup.estimates.edit.EditEstimateHeaderData
import com.squareup.estimates.edit.EditEstimateHeaderData.EditEstimatePage
import com.squareup.estimates.edit.EditEstimateHeaderData.Factory
import com.squareup.estimates.edit.impl.R
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INVOICES_ESTIMATES_PACKAGES_EDITING
import com.squareup.util.Res
import javax.inject.Inject

class EditEstimateHeaderDataFactory @Inject constructor(
  private val features: Features,
  private val res: Res
) : Factory {

  override fun create(
    editEstimateContext: EditEstimateContext,
    page: EditEstimatePage
  ): EditEstimateHeaderData {
    return EditEstimateHeaderData(
        title = editEstimateContext.asTitle(),
        steps = listOfNotNull(
            res.getString(R.string.step_details),
            res.getString(R.string.step_estimate).takeIf {
              features.isEnabled(INVOICES_ESTIMATES_PACKAGES_EDITING)
            },
            res.getString(R.string.step_preview)
        ),
        selectedStepIndex = page.ordinal
    )
  }

  /**
   * NewEstimate is matched as a single value and EditEstimate by type, giving the "new" or the
   * "edit" title.
   */
  private fun EditEstimateContext.asTitle() = when (this) {
    NewEstimate -> res.getString(R.string.new_estimate)
    is EditEstimate -> res.getString(R.string.edit_estimate)
  }
}
