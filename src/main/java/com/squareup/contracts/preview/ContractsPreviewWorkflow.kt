/*
 * Declares the contract preview workflow. It takes the contracts to preview as Parcelable props,
 * renders a map of layers to screens, and emits the single Exited output when the flow ends.
 */
package com.squareup.contracts.preview

import android.os.Parcelable
import com.squareup.container.PosLayering
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import kotlinx.parcelize.Parcelize

/**
 * Allows customers to preview the contracts they're about to accept.
 */
@Suppress("TooManyFunctions")
interface ContractsPreviewWorkflow :
  Workflow<ContractsPreviewWorkflow.Props, ContractsPreviewWorkflow.Exited, Map<PosLayering, Screen<*, *>>> {
  @Parcelize
  data class Props(
    val contractMetadata: List<ContractMetadata>
  ) : Parcelable

  object Exited
}
