/*
 * Predicate that is true only for DateTimeRow items.
 */
package com.squareup.transferreports

import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow

internal object IsDateTimeRow : (Any) -> Boolean {
  override fun invoke(item: Any) = item is ReportsRow.DateTimeRow
}
