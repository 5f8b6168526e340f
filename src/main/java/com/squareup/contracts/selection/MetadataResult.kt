/*
 * Result of fetching contract metadata: either the contracts found or an error with a title and
 * message.
 */
package com.squareup.contracts.selection

import com.squareup.protos.contracts.v2.common.model.ContractMetadata

internal sealed class MetadataResult {
  data class Success(
    val contracts: List<ContractMetadata>,
  ) : MetadataResult()

  data class MetadataError(
    val errorTitle: String,
    val errorMessage: String,
  ) : MetadataResult()
}
