/*
 * Starts the estimate editing flow and logs analytics for it.
 */
package com.squareup.estimates.edit

import com.squareup.analytics.Analytics
import com.squareup.invoices.analytics.EditEstimate
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.InvoicesClickEvent
import com.squareup.invoices.analytics.StartNewEstimate
import com.squareup.invoices.estimates.EstimatesAnalyticsEvent
import com.squareup.settings.server.Features
import dagger.Lazy
import flow.Flow
import javax.inject.Inject

class EditEstimateVersionGateway @Inject constructor(
  private val features: Features,
  private val flow: Lazy<Flow>,
  private val analytics: Analytics,
  private val invoicesCdpLogger: InvoicesCdpLogger
) : EditEstimateGateway {
  /**
   * The context decides the view event (creation form or edit) and the click event. An edit uses
   * the estimate's server id, and the click event goes to both Analytics and the CDP logger. Only
   * new estimates log a NewEstimateEvent, chosen by feature flags in order. With both flags on,
   * packages editing is checked first, so the multi-package event is logged. Every context then
   * ends on the same bootstrap screen. Flow is only resolved here, when navigation happens.
   */
  override fun goToEditEstimate(editEstimateContext: EditEstimateContext) {
    analytics.logEvent(
      when (editEstimateContext) {
        EditEstimateContext.NewEstimate ->
          EstimatesAnalyticsEvent.View.ViewCreationForm
        is EditEstimateContext.EditEstimate ->
          EstimatesAnalyticsEvent.View.ViewEdit
      }
    )

    val invoicesClickEvent: InvoicesClickEvent = when (editEstimateContext) {
      EditEstimateContext.NewEstimate ->
        StartNewEstimate
      is EditEstimateContext.EditEstimate ->
        EditEstimate(editEstimateContext.estimateDisplayDetails.estimate.id_pair.server_id)
    }
    analytics.logEvent(invoicesClickEvent)
    invoicesCdpLogger.logInvoicesClickEvent(invoicesClickEvent)

    if (editEstimateContext == EditEstimateContext.NewEstimate) {
      analytics.logEvent(
        when {
          features.isEnabled(Features.Feature.INVOICES_ESTIMATES_PACKAGES_EDITING) ->
            NewEstimateEvent.NewMultiPackageCapableEstimateEvent
          features.isEnabled(Features.Feature.INVOICES_EDIT_ESTIMATE_FLOW_V2) ->
            NewEstimateEvent.NewMultiStepEstimateEvent
          else ->
            NewEstimateEvent.NewSinglePageEstimateEvent
        }
      )
    }

    flow.get().set(
      EditEstimateV2BootstrapScreen(editEstimateContext)
    )
  }
}
