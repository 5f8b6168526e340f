/*
 * Runs the cancel stored balance workflow inside the POS container. Its screens are pushed onto
 * the container stack, and each result is passed to the result handler before the container backs
 * out past the workflow. startNewWorkflow finds this runner in a scope by NAME and makes sure the
 * workflow is running. The nested interfaces are what callers supply for the deposit switch and
 * the result callbacks.
 */
package com.squareup.balance.asdefault.cancel

import com.squareup.container.WorkflowV2Runner
import com.squareup.container.getWorkflowRunner
import com.squareup.mortar.subscribeWith
import com.squareup.ui.main.PosContainer
import io.reactivex.Single
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import mortar.MortarScope

class CancelStoredBalanceWorkflowRunner @Inject constructor(
  viewFactory: CancelStoredBalanceViewBuilder,
  override val workflow1: CancelStoredBalanceWorkflow,
  private val container: PosContainer,
  private val resultHandler: CancelStoredBalanceWorkflowResultHandler
) : WorkflowV2Runner<CancelStoredBalanceOutput>(
  NAME,
  container.nextHistory(),
  viewFactory
) {

  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // Both subscriptions are tied to newScope, so they end when that scope exits.
    onUpdateScreens().subscribeWith(newScope, container::pushStack)

    // FinishWithError counts as updated, the same as FinishSuccessfully. Exit counts as not
    // updated, and any other output calls neither handler.
    onResult().subscribeWith(newScope) { it ->
      if (it == CancelStoredBalanceOutput.FinishWithError ||
        it == CancelStoredBalanceOutput.FinishSuccessfully
      ) {
        resultHandler.onStoredBalanceUpdated()
      } else if (it == CancelStoredBalanceOutput.Exit) {
        resultHandler.onStoredBalanceNotUpdated()
      }
      // Runs for every output, including ones that call no handler.
      container.goBackPastWorkflow(NAME)
    }
  }

  /**
   * The updating workflow waits on this Single and clears stored balance as default only when it
   * emits true.
   */
  interface AutomaticDepositSettings {
    /**
     * Switches deposits to automatic; emits whether that succeeded.
     */
    fun onSwitchToAutomaticDeposits(): Single<Boolean>
  }

  interface CancelStoredBalanceWorkflowResultHandler {
    fun onStoredBalanceNotUpdated()
    fun onStoredBalanceUpdated()
  }

  companion object {
    /**
     * The class name is both the runner's registered name and its history name, so
     * startNewWorkflow's lookup finds this runner.
     */
    private val NAME: String = CancelStoredBalanceWorkflowRunner::class.java.name

    @JvmStatic
    fun startNewWorkflow(scope: MortarScope) {
      (scope.getWorkflowRunner(NAME) as CancelStoredBalanceWorkflowRunner).ensureWorkflow()
    }
  }
}
