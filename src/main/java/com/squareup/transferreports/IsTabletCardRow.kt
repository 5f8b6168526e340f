/*
 * Predicate that is true only for TabletCardRow instances of ReportsRow.
 */
package com.squareup.transferreports

internal object IsTabletCardRow : (Any) -> Boolean {
  override fun invoke(it: Any) = it is TransferReportsDetailLayoutRunner.ReportsRow.TabletCardRow
}
