/*
 * Predicate that is true only for SummaryRow items.
 */
package com.squareup.transferreports

import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.SummaryRow

internal object IsSummaryRow : (Any) -> Boolean {
  override fun invoke(item: Any) = item is SummaryRow
}
