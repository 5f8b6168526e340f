/*
 * Runs the error workflow inside the POS container. Entering a Mortar scope pushes each screen
 * update onto the container stack. The workflow's Unit result notifies the result handler and then
 * navigates back past this workflow.
 */
package com.squareup.balance.asdefault.cancel

import com.squareup.container.WorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import javax.inject.Inject
import mortar.MortarScope

class CancelStoredBalanceErrorWorkflowRunner @Inject constructor(
  viewFactory: CancelStoredBalanceViewBuilder,
  override val workflow: CancelStoredBalanceErrorWorkflow,
  private val container: PosContainer,
  private val resultHandler: CancelStoredBalanceErrorWorkflowResultHandler
) : WorkflowV2Runner<Unit>(NAME, container.nextHistory(), viewFactory) {

  interface CancelStoredBalanceErrorWorkflowResultHandler {
    fun onBackFromCancelStoredBalanceErrorFlow()
  }

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    onUpdateScreens().subscribeWith(newScope, container::pushStack)

    onResult().subscribeWith(newScope) { unit: Unit ->
      resultHandler.onBackFromCancelStoredBalanceErrorFlow()
      // The handler runs before navigation, while the workflow's history is still on the stack.
      container.goBackPastWorkflow(NAME)
    }
  }

  companion object {
    /**
     * The class name keys the runner lookup and names the history that goBackPastWorkflow pops.
     */
    private val NAME = CancelStoredBalanceErrorWorkflowRunner::class.java.name

    @JvmStatic
    fun startNewWorkflow(scope: MortarScope) {
      getWorkflowRunner<CancelStoredBalanceErrorWorkflowRunner>(scope, NAME).ensureWorkflow()
    }
  }
}
