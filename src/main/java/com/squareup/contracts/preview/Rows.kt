/*
 * Row model for the preview list: one row per contract carrying its click callback, plus singleton
 * loading and instructions rows.
 */
package com.squareup.contracts.preview

import com.squareup.protos.contracts.v2.common.model.ContractMetadata

internal sealed class Rows {
  /**
   * The id ignores onClick, so rows rebuilt for the same contract keep their id. The singletons
   * use their own hash codes.
   */
  val id: Int
    get() = when (this) {
      is ContractRow -> contract.hashCode()
      LoadingRow -> this.hashCode()
      InstructionsRow -> this.hashCode()
    }

  data class ContractRow(
    val contract: ContractMetadata,
    val onClick: () -> Unit
  ) : Rows()

  object LoadingRow : Rows()
  object InstructionsRow : Rows()
}
