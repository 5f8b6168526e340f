/*
 * Pops the history builder back toward EstimateDetailScreen through Histories.popUntil, as a
 * reusable builder transform.
 */
package com.squareup.invoices.estimates

import com.squareup.container.Histories
import com.squareup.invoices.estimates.detail.EstimateDetailScreen
import flow.History

internal object PopToEstimateDetail : (History.Builder) -> History.Builder {
  override fun invoke(builder: History.Builder): History.Builder =
    Histories.popUntil(builder, EstimateDetailScreen::class.java)
}
