package com.squareup.contracts.selection

import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.ui.TextController

/**
 * Selected and locked contracts are held as tokens, not ContractMetadata; query is nullable. User
 * actions flow out only through the callbacks.
 */
data class ContractsSelectionScreen(
  val showLoading: Boolean,
  val contracts: List<ContractMetadata>,
  val selectedContractTokens: List<String>,
  val lockedContractTokens: List<String>,
  val query: TextController?,
  val showDashboardPrompt: Boolean,
  val onContractClicked: (contractMetadata: ContractMetadata) -> Unit,
  val onLoadMoreContracts: () -> Unit,
  val onDashboardPromptDismissed: () -> Unit,
  val onPreviewClicked: () -> Unit,
  val onBack: () -> Unit,
  val onSave: () -> Unit,
) : LayerRendering
