/*
 * Predicate that is true only for MobileCardRow items.
 */
package com.squareup.transferreports

import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.MobileCardRow

internal object IsMobileCardRow : (Any) -> Boolean {
  override fun invoke(item: Any) = item is MobileCardRow
}
