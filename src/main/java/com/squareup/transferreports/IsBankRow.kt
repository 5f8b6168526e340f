/*
 * Predicate that is true only for BankRow instances of ReportsRow.
 */
package com.squareup.transferreports

internal object IsBankRow : (Any) -> Boolean {
  override fun invoke(it: Any) = it is TransferReportsDetailLayoutRunner.ReportsRow.BankRow
}
