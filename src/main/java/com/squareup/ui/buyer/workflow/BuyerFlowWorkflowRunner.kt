package com.squareup.ui.buyer.workflow

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.ui.buyer.BuyerScopeInput
import mortar.MortarScope

/**
 * Runs the buyer flow's workflows (tip, signature, receipt, loyalty enrollment...) inside the buyer
 * scope; BuyerScopeRunner navigates on their results.
 */
interface BuyerFlowWorkflowRunner : PosWorkflowRunner<BuyerWorkflowResult> {
  /** Starts (or restarts) the workflow with [input], the step of the buyer flow to run. */
  fun start(input: BuyerScopeInput)

  /** True while a workflow started by [start] has not ended. */
  fun isWorkflowRunning(): Boolean

  /** The parent of the buyer scope gives the runner, which BuyerScope registers in its scope. */
  interface ParentComponent {
    fun buyerScopeWorkflowRunner(): BuyerFlowWorkflowRunner
  }

  companion object {
    val NAME: String = BuyerFlowWorkflowRunner::class.java.name

    @JvmStatic
    fun get(scope: MortarScope): BuyerFlowWorkflowRunner = scope.getWorkflowRunner(NAME)
  }
}
