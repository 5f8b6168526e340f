/*
 * Declares a runner that emits AccountCreationWorkflow output, together with a component accessor
 * that supplies it and a lookup by scope.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import mortar.MortarScope

/** Hosts the account creation workflow. */
interface AccountCreationV2WorkflowRunner : PosWorkflowRunner<AccountCreationWorkflow.Output> {
  fun start(cancelOnBack: Boolean)
  fun isWorkflowRunning(): Boolean
  val isNoop: Boolean

  interface ParentComponent {
    fun accountCreationV2WorkflowRunner(): AccountCreationV2WorkflowRunner
  }

  companion object {
    val NAME = AccountCreationV2WorkflowRunner::class.java.name

    /**
     * Finds the runner registered in the given Mortar scope under NAME, which is this interface's
     * fully qualified class name.
     */
    fun get(scope: MortarScope): AccountCreationV2WorkflowRunner = getWorkflowRunner(scope, NAME)
  }
}
