/*
 * Predicate that is true only for CardRow instances of ReportsRow.
 */
package com.squareup.transferreports

internal object IsCardRow : (Any) -> Boolean {
  override fun invoke(it: Any) = it is TransferReportsDetailLayoutRunner.ReportsRow.CardRow
}
