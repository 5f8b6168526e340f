/*
 * Defines the contract-selection workflow contract: its props hold the selected and locked tokens,
 * and its output returns the chosen contract tokens.
 */
package com.squareup.contracts.selection

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface ContractsSelectionWorkflow :
  Workflow<ContractsSelectionWorkflow.Props, ContractsSelectionWorkflow.Output, Map<PosLayering, Screen<*, *>>> {

  data class Props(
    val selectedContracts: List<String>,
    val lockedContracts: List<String> = listOf()
  )

  data class Output(val contractTokens: List<String>)
}
