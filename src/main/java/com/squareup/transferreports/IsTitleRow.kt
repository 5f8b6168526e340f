/*
 * Predicate that is true only for TitleRow instances of ReportsRow.
 */
package com.squareup.transferreports

internal object IsTitleRow : (Any) -> Boolean {
  override fun invoke(it: Any) = it is TransferReportsDetailLayoutRunner.ReportsRow.TitleRow
}
