/*
 * Holds the rendering data for the second edit-estimate step: header, progress flag, styling and
 * sections. Its Factory builds this data from an Estimate proto, the edit context and the
 * subscription state. EventKey names the clicks the step can report.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.EditEstimateContext
import com.squareup.estimates.edit.EditEstimateHeaderData
import com.squareup.estimates.edit.EditEstimateStyling
import com.squareup.features.invoices.widgets.SectionData
import com.squareup.protos.client.estimate.Estimate

data class EditEstimate2ScreenData(
  val headerData: EditEstimateHeaderData,
  val showProgress: Boolean,
  val styling: EditEstimateStyling,
  val sectionDataList: List<SectionData>
) {
  sealed class EventKey {
    object AddPackageClicked : EventKey()
    object CreatePackageTooltipClicked : EventKey()
    /**
     * PackageClicked is the only key carrying data, an Int index; two instances with the same
     * index compare equal, while the other keys are singleton objects.
     */
    data class PackageClicked(val index: Int) : EventKey()
    object EditPaymentScheduleClicked : EventKey()
    object AddPaymentScheduleClicked : EventKey()
    object DueRowClicked : EventKey()
    object EditServiceDateClicked : EventKey()
  }

  interface Factory {
    fun create(
      estimate: Estimate,
      editEstimateContext: EditEstimateContext,
      invoicesPlusState: InvoicesPlusState,
      showProgress: Boolean
    ): EditEstimate2ScreenData
  }
}
