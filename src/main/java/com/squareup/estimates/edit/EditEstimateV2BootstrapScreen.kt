/*
 * Defines the key that opens the estimate editing flow. It sits inside an EditEstimateV2Scope
 * built from the same context and, once registered, starts the edit estimate workflow.
 */
package com.squareup.estimates.edit

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.getWorkflowRunner
import mortar.MortarScope

internal class EditEstimateV2BootstrapScreen(
  private val editEstimateContext: EditEstimateContext
) : BackStackedBootstrapTreeKey() {
  /**
   * A new scope key is built from the stored context on each call, so this screen always nests
   * under a scope for the same estimate.
   */
  override fun getParentKey(): EditEstimateV2Scope
    = EditEstimateV2Scope(editEstimateContext)

  override fun doRegister(scope: MortarScope) {
    // The runner is looked up by its class name, so it must already be registered under that name
    // in an enclosing scope.
    val workflowRunner =
      (scope.getWorkflowRunner<EditEstimateWorkflowRunner>(
        EditEstimateWorkflowRunner::class.java.name
      ))
    workflowRunner.startWorkflow()
  }
}
