package com.squareup.contracts.preview

import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Layer rendering of the contract list; clicks and back go through the callbacks.
 */
internal data class ContractsPreviewScreen(
  val isBusy: Boolean,
  val contracts: List<ContractMetadata>,
  val onContractClicked: (ContractMetadata) -> Unit,
  val onBack: () -> Unit
) : LayerRendering
