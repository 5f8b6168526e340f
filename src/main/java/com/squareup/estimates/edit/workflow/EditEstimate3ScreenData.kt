/*
 * Holds the rendering data for the third edit-estimate step, built by its Factory from an Estimate
 * proto, the edit context, the progress flag and the subscription state. An optional preview URL
 * may also be passed.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.EditEstimateContext
import com.squareup.estimates.edit.EditEstimateHeaderData
import com.squareup.estimates.edit.EditEstimateStyling
import com.squareup.features.invoices.widgets.SectionData
import com.squareup.protos.client.estimate.Estimate

data class EditEstimate3ScreenData(
  val headerData: EditEstimateHeaderData,
  val showProgress: Boolean,
  val styling: EditEstimateStyling,
  val sectionDataList: List<SectionData>
) {

  enum class EventKey {
    DELIVERY_METHOD_CLICKED,
    SEND_ON_CLICKED,
    EXPIRES_ON_CLICKED,
    AUTOCONVERT_SETTINGS_CLICKED
  }

  interface Factory {
    /**
     * previewUrl defaults to null, so callers may omit it.
     */
    fun create(
      estimate: Estimate,
      editEstimateContext: EditEstimateContext,
      showProgress: Boolean,
      invoicesPlusState: InvoicesPlusState,
      previewUrl: String? = null
    ): EditEstimate3ScreenData
  }
}
