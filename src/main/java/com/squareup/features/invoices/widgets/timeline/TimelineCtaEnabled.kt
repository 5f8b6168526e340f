/*
 * Decides whether a CTA gets clickable treatment or is shown as plain text.
 * InvoiceTimelineCta.Factory uses this check to choose between Disabled and Clickable.
 */
package com.squareup.features.invoices.widgets.timeline

import com.squareup.estimates.EstimatesGateway
import com.squareup.protos.client.invoice.InvoiceTimeline
import com.squareup.settings.server.Features
import javax.inject.Inject

/**
 * Evaluate whether a CTA string from the timeline is appropriate to show in the UI, based on
 * feature flags.
 */
class TimelineCtaEnabled @Inject constructor(
  private val estimatesGateway: EstimatesGateway,
  private val features: Features
) {
  fun isEnabled(callToAction: InvoiceTimeline.CallToAction): Boolean {
    // Only LINK targets can be turned off. They need the linking feature flag and an allowed link
    // type, and every other target is enabled.
    return when (callToAction.target) {
      InvoiceTimeline.CallToActionTarget.LINK -> {
        features.isEnabled(Features.Feature.INVOICES_TIMELINE_CTA_LINKING) &&
          isValidLinkType(callToAction.call_to_action_link.link_type)
      }
      else -> true
    }
  }

  private fun isValidLinkType(
    @Suppress("DEPRECATION") linkType: InvoiceTimeline.CallToActionLink.CallToActionLinkType
  ): Boolean {
    return when (linkType) {
      // Estimate links also depend on the estimates gateway being enabled, and all other link
      // types pass.
      InvoiceTimeline.CallToActionLink.CallToActionLinkType.ESTIMATE -> estimatesGateway.isEnabled()
      else -> true
    }
  }
}
