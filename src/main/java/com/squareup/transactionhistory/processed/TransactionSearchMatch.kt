/*
 * Records which transaction property matched a search, and where the match lies in that text as a
 * start index and a length. Instances come only from the factory, which replaces each missing
 * value with the empty match's value.
 */
package com.squareup.transactionhistory.processed

data class TransactionSearchMatch private constructor(
  val matchedProperty: String,
  val searchMatchStartIndex: Int,
  val searchMatchLength: Int
) {

  companion object {

    /** A match of nothing: no property text, at index zero, zero long. */
    @JvmField
    val EMPTY_SEARCH_MATCH = TransactionSearchMatch("", 0, 0)

    fun newTransactionSearchMatch(
      matchedProperty: String?,
      searchMatchStartIndex: Int?,
      searchMatchLength: Int?
    ) =
      TransactionSearchMatch(
          matchedProperty ?: EMPTY_SEARCH_MATCH.matchedProperty,
          searchMatchStartIndex ?: EMPTY_SEARCH_MATCH.searchMatchStartIndex,
          searchMatchLength ?: EMPTY_SEARCH_MATCH.searchMatchLength
      )
  }
}
