/*
 * Rows of the estimate history list: one create-estimate row, or a row wrapping one estimate's
 * display details.
 */
package com.squareup.invoices.estimates.history

import com.squareup.protos.client.estimate.EstimateDisplayDetails

import java.util.Date

internal sealed class EstimateListItem {
  object CreateEstimate : EstimateListItem() {
    /**
     * Fixed at the epoch, zero milliseconds.
     */
    val groupByDate: Date = Date(0L)
  }

  class Estimate(val estimateDisplayDetails: EstimateDisplayDetails) : EstimateListItem()
}
