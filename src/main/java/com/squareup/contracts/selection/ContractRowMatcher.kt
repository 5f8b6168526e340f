/*
 * Matches items that are Rows.ContractRow so the contract row spec handles them.
 */
package com.squareup.contracts.selection

internal object ContractRowMatcher : (Any) -> Boolean {
  override fun invoke(it: Any) = it is Rows.ContractRow
}
