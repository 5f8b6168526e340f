/*
 * Row models for the contract selection list.
 */
package com.squareup.contracts.selection

import com.squareup.protos.contracts.v2.common.model.ContractMetadata

sealed class Rows {
  /**
   * Row identity. ContractRow ids follow the contract alone, so changes to selection, lock or
   * click keep the same id, and the prompt row always has id 1.
   */
  val id: Int
    get() {
      return when (this) {
        is LoadingRow -> hashCode()
        is NoResultsRow -> hashCode()
        is ContractRow -> contract.hashCode()
        is DashboardEditPromptRow -> 1
      }
    }

  object LoadingRow : Rows()

  object NoResultsRow : Rows()

  data class ContractRow(
    val contract: ContractMetadata,
    val isSelected: Boolean,
    val isLocked: Boolean,
    val onClick: () -> Unit,
  ) : Rows()

  data class DashboardEditPromptRow(val onClick: () -> Unit) : Rows()
}
