/*
 * Result of a contract list fetch: a page of contract metadata with an optional cursor, or a
 * titled error.
 */
package com.squareup.contracts.selection

import com.squareup.protos.contracts.v2.common.model.ContractMetadata

internal sealed class ListResult {
  data class Success(
    val contracts: List<ContractMetadata>,
    val cursor: String?,
  ) : ListResult()

  data class ListError(
    val errorTitle: String,
    val errorMessage: String,
  ) : ListResult()
}
